/*
 * An unchecked exception that the model and controllers throw for bad requests. The annotation
 * maps it to 400, but ControllerExceptionHandler's handler for this type runs first and answers
 * with 422 and its own body.
 */
package org.example.training.humor.model.util;

import java.io.Serializable;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(value=HttpStatus.BAD_REQUEST, reason="Invalid Request")
public class HumorException extends RuntimeException implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public HumorException() {
        super("Unspecified Humor Execption occured");
    }

    public HumorException(String message) {
        super(message);
    }

    public HumorException(String message, Throwable cause) {
        super(message, cause);
    }

    public HumorException(Throwable cause) {
        super(cause);
    }
}
