/*
 * Serves the category list under /category. The list is loaded once from HumorFactory when the
 * class initializes, and every request shares it. /list returns the whole list as XML or JSON.
 * /{id} returns the first category whose id matches, ignoring case. An unmatched id throws
 * HumorException, which ControllerExceptionHandler turns into an error body.
 */
package org.example.web;

import javax.servlet.http.HttpServletResponse;

import org.example.training.humor.model.Categories;
import org.example.training.humor.model.Category;
import org.example.training.humor.model.HumorFactory;
import org.example.training.humor.model.util.HumorException;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/category")

public class CategoryController {

    private static Categories categoriesList = null;
    static {
        CategoryController.categoriesList = HumorFactory.getCategories();
    }

    /**
     * Spring ranks this literal path above the /{id} pattern, so a request for /list reaches this
     * method rather than the id lookup.
     */
    @RequestMapping(value = "/list", produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody Categories getCategories() {
        return CategoryController.categoriesList;
    }

    @RequestMapping(value = "/{id}", produces = {MediaType.APPLICATION_XML_VALUE,MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody Category getCategory(@PathVariable("id") String id) {
        for(Category current : CategoryController.categoriesList.getCategories()) {
            if(current.getId().equalsIgnoreCase(id)) {
                return current;
            }
        }
        throw new HumorException("Invalid Id");
    }

    @ModelAttribute
    public void setCorsResponseHeader(HttpServletResponse response) {
        response.setHeader("Access-Control-Allow-Origin", "*");
    }

}
