/*
 * Turns each HumorException thrown by a controller into a 422 response whose body is built by
 * hand, as XML or JSON depending on the request URL. ResponseEntityExceptionHandler supplies
 * handleExceptionInternal, which packages the body, headers and status into the ResponseEntity.
 */
package org.example.web;

import javax.servlet.http.HttpServletRequest;

import org.example.training.humor.model.util.HumorException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;
import org.springframework.web.util.HtmlUtils;

@ControllerAdvice
public class ControllerExceptionHandler extends ResponseEntityExceptionHandler {
    @ExceptionHandler(HumorException.class)
    protected ResponseEntity<Object> handleInvalidRequest(RuntimeException e, WebRequest request) {
        String message = e.getLocalizedMessage();
        String error = null;
        // The casts assume a servlet request; the full URL is needed because the output format is
        // picked by its ending.
        ServletWebRequest servletRequest = (ServletWebRequest) request;
        HttpServletRequest httpRequest = (HttpServletRequest) servletRequest.getNativeRequest();
        String requestedURL = httpRequest.getRequestURL().toString();
        HttpHeaders headers = new HttpHeaders();
        // the message may echo request input, so it is escaped for the output format
        if(requestedURL.toUpperCase().endsWith("XML")) {
            error = "<error><message>" + HtmlUtils.htmlEscape(String.valueOf(message)) + "</message></error>";
            headers.setContentType(MediaType.APPLICATION_XML);
        }
        else {
            // Backslashes are doubled before quotes are escaped, so the backslash put in front of
            // a quote is not doubled again; String.valueOf turns a null message into the text
            // null.
            error = "{\"message\":\"" + String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        return handleExceptionInternal(e, error, headers, HttpStatus.UNPROCESSABLE_ENTITY, request);
    }
}
