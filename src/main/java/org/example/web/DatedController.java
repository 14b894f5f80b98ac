/*
 * Serves dated humor under /dated from a single STICKERS handler that HumorFactory supplies once,
 * when the class initializes. The random, specific and count endpoints match the path type
 * ignoring case, so stickers and STICKERS both reach the handler. Any other type throws
 * HumorException, which ControllerExceptionHandler reports. /types instead filters the factory's
 * category list down to the entries whose type is dated.
 */
package org.example.web;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.example.training.humor.model.Categories;
import org.example.training.humor.model.Category;
import org.example.training.humor.model.HumorFactory;
import org.example.training.humor.model.dated.Dated;
import org.example.training.humor.model.dated.DatedHumor;
import org.example.training.humor.model.dated.DatedHumorHandler;
import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.IntegerWrapper;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dated")

public class DatedController {

    private static DatedHumorHandler datedHandler = null;

    static {
        // Only STICKERS is loaded, which is why each type check below accepts that one name and
        // nothing else.
        DatedController.datedHandler = HumorFactory.getDatedHumorHandler(Dated.DatedType.STICKERS);
    }

    @RequestMapping(value = "/types", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody Categories getDatedCategories() {
        // The categories are fetched on each call and the matches are copied into a new
        // Categories, leaving the factory's list unchanged.
        Categories categories = HumorFactory.getCategories();
        Categories datedCategories = new Categories();
        List<Category> datedData = new ArrayList<Category>();
        List<Category> data = categories.getCategories();
        for(Category current : data){
            // This comparison is case-sensitive, unlike the path type checks, so a category typed
            // Dated would be left out.
            if(current.getType().equals("dated")) {
                datedData.add(current);
            }
        }
        datedCategories.setCategories(datedData);
        return datedCategories;
    }

    @RequestMapping(value = "/random/{type}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody DatedHumor getRandom(@PathVariable("type") String type) {
        if (type.equalsIgnoreCase("STICKERS")) {
            return DatedController.datedHandler.getRandom();
        }
        throw new HumorException("Invalid type");
    }

    /**
     * Spring converts month and day to int before this runs; the handling of dates with no entry
     * is left to getDatedHumor.
     */
    @RequestMapping(value = "/specific/{type}/{month}/{day}", method = RequestMethod.GET, produces = {
            MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody DatedHumor getSpecific(@PathVariable("type") String type, @PathVariable("month") int month,
            @PathVariable("day") int day) {
        if (type.equalsIgnoreCase("STICKERS")) {
            return DatedController.datedHandler.getDatedHumor(month, day);
        }
        throw new HumorException("Invalid type");
    }

    @RequestMapping(value = "/count/{type}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
        MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody IntegerWrapper getCount(@PathVariable("type") String type) {
        // The wrapper is built before the type check and is dropped if the type is rejected; on a
        // match it is labelled Count.
        IntegerWrapper wrapper = new IntegerWrapper();
        if (type.equalsIgnoreCase("STICKERS")) {
            wrapper.setField("Count");
            wrapper.setValue(DatedController.datedHandler.getCount());
            return wrapper;
        }
        throw new HumorException("Invalid type");
    }
    
    /**
     * Runs before each handler here and adds the wildcard origin header, so browser pages from any
     * site can read these responses.
     */
    @ModelAttribute
    public void setCorsResponseHeader(HttpServletResponse response) {
        response.setHeader("Access-Control-Allow-Origin", "*");
    }

}
