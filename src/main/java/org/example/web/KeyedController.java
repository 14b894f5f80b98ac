/*
 * Exposes four keyed categories under /keyed. Each is backed by its own KeyedHumorHandler, which
 * HumorFactory supplies once during class initialization and every request then shares. Read and
 * delete endpoints pick a handler by matching the path type against BUZZWORDS, MUSIC, MOTTOS or
 * DICTIONARY, ignoring case; add and update take the type from the request body instead. Add,
 * update and delete change the shared handler's in-memory map, so later reads in the same running
 * application see the change. Unknown types and errors from the handlers surface as
 * HumorException, which ControllerExceptionHandler turns into an XML or JSON error.
 */
package org.example.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.example.training.humor.model.Categories;
import org.example.training.humor.model.Category;
import org.example.training.humor.model.HumorFactory;
import org.example.training.humor.model.keyed.Keyed;
import org.example.training.humor.model.keyed.KeyedArray;
import org.example.training.humor.model.keyed.KeyedHumor;
import org.example.training.humor.model.keyed.KeyedHumorHandler;
import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.IntegerWrapper;
import org.example.training.humor.model.util.ResponseWrapper;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/keyed")

public class KeyedController {

    /**
     * There is one handler for each KeyedType except INVALID; these fields hold the state that all
     * endpoints share, and the add, update and delete endpoints change it.
     */
    private static KeyedHumorHandler buzzwordHandler = null;
    private static KeyedHumorHandler musicHandler = null;
    private static KeyedHumorHandler mottoHandler = null;
    private static KeyedHumorHandler dictionaryHandler = null;

    static {
        // The handlers are fetched once here, so every request reuses the same four objects.
        KeyedController.buzzwordHandler = HumorFactory.getKeyedHumorHandler(Keyed.KeyedType.BUZZWORDS);
        KeyedController.musicHandler = HumorFactory.getKeyedHumorHandler(Keyed.KeyedType.MUSIC);
        KeyedController.mottoHandler = HumorFactory.getKeyedHumorHandler(Keyed.KeyedType.MOTTOS);
        KeyedController.dictionaryHandler = HumorFactory.getKeyedHumorHandler(Keyed.KeyedType.DICTIONARY);
    }

    @RequestMapping(value = "/types", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody Categories getKeyedCategories() {
        // Built fresh on each call from the factory's categories, keeping only entries whose type
        // is exactly keyed; unlike the path type matching below, this check is case-sensitive.
        Categories categories = HumorFactory.getCategories();
        Categories keyedCategories = new Categories();
        List<Category> keyedData = new ArrayList<Category>();
        List<Category> data = categories.getCategories();
        for(Category current : data){
            if(current.getType().equals("keyed")) {
                keyedData.add(current);
            }
        }
        keyedCategories.setCategories(keyedData);
        return keyedCategories;
    }

    @RequestMapping(value = "/random/{type}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody KeyedHumor getRandom(@PathVariable("type") String type) {
        // equalsIgnoreCase lets /random/music reach the MUSIC handler; any other text, including
        // INVALID, falls through to the exception.
        if (type.equalsIgnoreCase("BUZZWORDS")) {
            return KeyedController.buzzwordHandler.getRandom();
        }
        if (type.equalsIgnoreCase("MUSIC")) {
            return KeyedController.musicHandler.getRandom();
        }
        if (type.equalsIgnoreCase("MOTTOS")) {
            return KeyedController.mottoHandler.getRandom();
        }
        if (type.equalsIgnoreCase("DICTIONARY")) {
            return KeyedController.dictionaryHandler.getRandom();
        }
        throw new HumorException("Invalid type");
    }

    @RequestMapping(value = "/specific/{type}/{id}", method = RequestMethod.GET, produces = {
            MediaType.APPLICATION_XML_VALUE, MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody KeyedHumor getSpecific(@PathVariable("type") String type, @PathVariable("id") String id) {
        if (type.equalsIgnoreCase("BUZZWORDS")) {
            return KeyedController.buzzwordHandler.getKeyedHumor(id);
        }
        if (type.equalsIgnoreCase("MUSIC")) {
            return KeyedController.musicHandler.getKeyedHumor(id);
        }
        if (type.equalsIgnoreCase("MOTTOS")) {
            return KeyedController.mottoHandler.getKeyedHumor(id);
        }
        if (type.equalsIgnoreCase("DICTIONARY")) {
            return KeyedController.dictionaryHandler.getKeyedHumor(id);
        }
        throw new HumorException("Invalid type");
    }

    @RequestMapping(value = "/count/{type}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
        MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody IntegerWrapper getCount(@PathVariable("type") String type) {
        // The field is set to Count only when the type matches; for an unknown type the new
        // wrapper is dropped when the exception is thrown.
        IntegerWrapper wrapper = new IntegerWrapper();
        if (type.equalsIgnoreCase("BUZZWORDS")) {
            wrapper.setField("Count");
            wrapper.setValue(KeyedController.buzzwordHandler.getCount());
            return wrapper;
        }
        if (type.equalsIgnoreCase("MUSIC")) {
            wrapper.setField("Count");
            wrapper.setValue(KeyedController.musicHandler.getCount());
            return wrapper;
        }
        if (type.equalsIgnoreCase("MOTTOS")) {
            wrapper.setField("Count");
            wrapper.setValue(KeyedController.mottoHandler.getCount());
            return wrapper;
        }
        if (type.equalsIgnoreCase("DICTIONARY")) {
            wrapper.setField("Count");
            wrapper.setValue(KeyedController.dictionaryHandler.getCount());
            return wrapper;
        }
        throw new HumorException("Invalid type");
    }

    @RequestMapping(value = "/keys/{type}", method = RequestMethod.GET, produces = {MediaType.APPLICATION_XML_VALUE,
        MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody KeyedArray getKeys(@PathVariable("type") String type) {
        // getKeys returns the keys sorted, and Arrays.asList wraps that array in a fixed-size list
        // without copying it, which KeyedArray then writes out as repeated keys elements.
        KeyedArray results = new KeyedArray();
        if (type.equalsIgnoreCase("BUZZWORDS")) {
            results.setKeys(Arrays.asList(KeyedController.buzzwordHandler.getKeys()));
            return results;
        }
        if (type.equalsIgnoreCase("MUSIC")) {
            results.setKeys(Arrays.asList(KeyedController.musicHandler.getKeys()));
            return results;
        }
        if (type.equalsIgnoreCase("MOTTOS")) {
            results.setKeys(Arrays.asList(KeyedController.mottoHandler.getKeys()));
            return results;
        }
        if (type.equalsIgnoreCase("DICTIONARY")) {
            results.setKeys(Arrays.asList(KeyedController.dictionaryHandler.getKeys()));
            return results;
        }
        throw new HumorException("Invalid type");
    }

    /**
     * consumes restricts this mapping to XML or JSON bodies; Spring converts the body into a
     * KeyedHumor before the method runs.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE},
            consumes= {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody ResponseWrapper addHumor(@RequestBody KeyedHumor bean) {
        // The category comes from the body, not the path; its text is matched ignoring case, and
        // any value outside the four names is rejected.
        String type = bean.getType().toString();
        if(type.equalsIgnoreCase("BUZZWORDS")) {
            // addKeyedHumor throws Key already exists when the key is present, which stops the
            // method before any reply is built; on success the pair goes into the shared map.
            KeyedController.buzzwordHandler.addKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("MUSIC")) {
            KeyedController.musicHandler.addKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("MOTTOS")) {
            KeyedController.mottoHandler.addKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("DICTIONARY")) {
            KeyedController.dictionaryHandler.addKeyedHumor(bean);
        }
        else {
            throw new HumorException("Invalid type");
        }
        // Reached only after a handler has accepted the record; the reply carries the type text
        // and the key taken from the body.
        String message = "Record has been added";
        String id = bean.getKey();
        ResponseWrapper response = new ResponseWrapper(message, type, id);
        return response;
    }

    @RequestMapping(value = "/update", method = RequestMethod.PUT, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE},
            consumes= {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody ResponseWrapper updateHumor(@RequestBody KeyedHumor bean) {
        // Routed the same way as addHumor; updateKeyedHumor throws for an unknown key, so an
        // update replaces only an existing message and never creates a record.
        String type = bean.getType().toString();
        if(type.equalsIgnoreCase("BUZZWORDS")) {
            KeyedController.buzzwordHandler.updateKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("MUSIC")) {
            KeyedController.musicHandler.updateKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("MOTTOS")) {
            KeyedController.mottoHandler.updateKeyedHumor(bean);
        }
        else if(type.equalsIgnoreCase("DICTIONARY")) {
            KeyedController.dictionaryHandler.updateKeyedHumor(bean);
        }
        else {
            throw new HumorException("Invalid type");
        }
        String message = "Record has been updated";
        String id = bean.getKey();
        ResponseWrapper response = new ResponseWrapper(message, type, id);
        return response;
    }

    /**
     * Both the type and the key come from the path, and the key must already exist, or
     * deleteKeyedHumor throws Key does not exists.
     */
    @RequestMapping(value = "/delete/{type}/{id}", method = RequestMethod.DELETE, produces = {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE},
            consumes= {MediaType.APPLICATION_XML_VALUE,
            MediaType.APPLICATION_JSON_VALUE})
    public @ResponseBody ResponseWrapper deleteHumor(@PathVariable("type") String type, @PathVariable("id") String id) {
        if(type.equalsIgnoreCase("BUZZWORDS")) {
            KeyedController.buzzwordHandler.deleteKeyedHumor(id);
        }
        else if(type.equalsIgnoreCase("MUSIC")) {
            KeyedController.musicHandler.deleteKeyedHumor(id);
        }
        else if(type.equalsIgnoreCase("MOTTOS")) {
            KeyedController.mottoHandler.deleteKeyedHumor(id);
        }
        else if(type.equalsIgnoreCase("DICTIONARY")) {
            KeyedController.dictionaryHandler.deleteKeyedHumor(id);
        }
        else {
            throw new HumorException("Invalid type");
        }
        // The reply echoes the path's type exactly as it was sent, for example music rather than
        // MUSIC.
        String message = "Record has been deleted";
        ResponseWrapper response = new ResponseWrapper(message, type, id);
        return response;
    }

    /**
     * Spring calls this before every handler method of this controller, so its responses carry the
     * wildcard Access-Control-Allow-Origin header.
     */
    @ModelAttribute
    public void setCorsResponseHeader(HttpServletResponse response) {
        response.setHeader("Access-Control-Allow-Origin", "*");
    }
}
