package org.example.web;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.example.training.humor.model.Categories;
import org.example.training.humor.model.Category;
import org.example.training.humor.model.HumorFactory;
import org.example.training.humor.model.numbered.Numbered;
import org.example.training.humor.model.numbered.NumberedArray;
import org.example.training.humor.model.numbered.NumberedHumor;
import org.example.training.humor.model.numbered.NumberedHumorHandler;
import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.IntegerWrapper;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Provides REST services for number categories. The controller provides access
 * to number data types. Results are provided in XML or JSON.
 * 
 * Endpoints provided are:
 * 
 * GET /numbered/types - get the various types of number data provided.
 * 
 * GET /numbered/random/{type} - given a type of number data (1 per URL path)
 * retrieve a random data item
 * 
 * GET /numbered/specific/{type}/{id} - for a given type of number data and an
 * item id; retrieve that specific item
 * 
 * GET /numbered/all/{type} - for a specific number data type, retrieve all
 * items for that type
 * 
 * GET /numbered/count/{type} - for a specific number data type, retrieve a
 * count
 * 
 */
@Controller
@RequestMapping("/numbered")
public class NumberedController {

   private static NumberedHumorHandler punsHandler = null;
   private static NumberedHumorHandler fortuneCookieHandler = null;

   static {
      // Both handlers are built once when the class loads and are then shared by all requests; if
      // the factory throws here, the controller class cannot initialise.
      punsHandler = HumorFactory.getNumberedHumorHandler(Numbered.NumberedType.PUNS);
      fortuneCookieHandler = HumorFactory.getNumberedHumorHandler(Numbered.NumberedType.FORTUNES);
   }

   @RequestMapping(value = "/types", method = RequestMethod.GET, produces = { "application/xml",
         "application/json" })
   public @ResponseBody Categories getNumberedCategories() {
      Categories categories = HumorFactory.getCategories();

      Categories numberedCategories = new Categories();

      List<Category> numberedData = new ArrayList<Category>();

      List<Category> data = categories.getCategories();

      for (Category current : data) {
         // Only categories whose type is exactly "numbered" are kept, and the match is
         // case-sensitive, unlike the path type checks below.
         if (current.getType().equals("numbered")) {
            numberedData.add(current);
         }
      }

      numberedCategories.setCategories(numberedData);

      return numberedCategories;
   }

   @RequestMapping(value = "/random/{type}", method = RequestMethod.GET, produces = { "application/xml",
         "application/json" })
   public @ResponseBody NumberedHumor getRandom(@PathVariable("type") String type) {

      // The type is matched without regard to case, so "puns" and "Puns" both work; any value
      // other than PUNS or FORTUNES throws HumorException rather than returning an empty result.
      if (type.equalsIgnoreCase("PUNS")) {
         return punsHandler.getRandom();
      } else if (type.equalsIgnoreCase("FORTUNES")) {
         return fortuneCookieHandler.getRandom();
      } else {
         throw new HumorException("Invalid type");
      }
   }

   @RequestMapping(value = "/specific/{type}/{id}", method = RequestMethod.GET, produces = { "application/xml",
         "application/json" })
   public @ResponseBody NumberedHumor getSpecific(@PathVariable("type") String type, @PathVariable("id") int id) {
      if (type.equalsIgnoreCase("PUNS")) {
         return punsHandler.getSpecific(id);
      } else if (type.equalsIgnoreCase("FORTUNES")) {
         return fortuneCookieHandler.getSpecific(id);
      } else {
         throw new HumorException("Invalid type");
      }
   }

   @RequestMapping(value = "/all/{type}", method = RequestMethod.GET, produces = { "application/xml",
         "application/json" })
   public @ResponseBody NumberedArray getAll(@PathVariable("type") String type) {
      // The else branch throws, so data is always assigned from a handler before the NumberedArray
      // is built.
      List<NumberedHumor> data = null;

      if (type.equalsIgnoreCase("PUNS")) {
         data = punsHandler.getAll();
      } else if (type.equalsIgnoreCase("FORTUNES")) {
         data = fortuneCookieHandler.getAll();
      } else {
         throw new HumorException("Invalid type");
      }

      NumberedArray results = new NumberedArray();
      results.setNumberedList(data);

      return results;
   }

   @RequestMapping(value = "/count/{type}", method = RequestMethod.GET, produces = { "application/xml",
         "application/json" })
   public @ResponseBody IntegerWrapper getCount(@PathVariable("type") String type) {

      // The field name is set inside each valid branch; an invalid type throws before the wrapper
      // is returned.
      IntegerWrapper wrapper = new IntegerWrapper();

      if (type.equalsIgnoreCase("PUNS")) {
         wrapper.setField("Count");
         wrapper.setValue(punsHandler.getCount());
      } else if (type.equalsIgnoreCase("FORTUNES")) {
         wrapper.setField("Count");
         wrapper.setValue(fortuneCookieHandler.getCount());
      } else {
         throw new HumorException("Invalid type");
      }

      return wrapper;
   }

   /**
    * This is need for CORS access.
    */
   @ModelAttribute
   public void setCorsResponseHeader(HttpServletResponse response) {
      // Spring runs this @ModelAttribute method before every request handler in this controller,
      // so each response from these endpoints carries the wildcard origin header.
      response.setHeader("Access-Control-Allow-Origin", "*");
   }
}
