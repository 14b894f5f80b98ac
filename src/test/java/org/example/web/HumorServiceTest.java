/*
 * Drives the humor web layer end to end with MockMvc against the real servlet context. It checks
 * status codes and bodies for the category, numbered, keyed and dated endpoints, plus XML and JSON
 * negotiation. The helpers json, expect and invalid wrap a GET that asks for JSON. expect asserts
 * 200 plus substrings, and invalid asserts 422 plus an exact message body. The cached context, and
 * with it the humor data, is shared by every test method, so keyedEditing deletes the record it
 * adds.
 */
package org.example.web;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.xpath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Runs the controllers through the same Spring context, configuration and data that web.xml loads.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/humor-servlet.xml")
public class HumorServiceTest {

    /**
     * Injected by the Spring runner from humor-servlet.xml. The runner reuses the same context
     * across test methods.
     */
    @Autowired
    private WebApplicationContext context;

    private MockMvc mvc;

    @Before
    public void setUp() {
        // Rebuilt before each test, but it wraps the same context, so data changed by one test is
        // still there in the next.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    private ResultActions json(String url) throws Exception {
        // The JSON Accept header picks the JSON rendering unless a .xml path suffix overrides it.
        return mvc.perform(get(url).accept(MediaType.APPLICATION_JSON));
    }

    /**
     * Checks status 200 once, then requires each part as a substring. The order between parts is
     * not checked, and with no parts only the status is asserted.
     */
    private void expect(String url, String... parts) throws Exception {
        ResultActions result = json(url).andExpect(status().isOk());
        for (String part : parts) {
            result.andExpect(content().string(containsString(part)));
        }
    }

    /**
     * Matches the whole body exactly. The message is pasted in unescaped, so it must not contain
     * quotes or backslashes.
     */
    private void invalid(String url, String message) throws Exception {
        json(url).andExpect(status().isUnprocessableEntity()).andExpect(content().string("{\"message\":\"" + message + "\"}"));
    }

    @Test
    public void categories() throws Exception {
        // Substring checks fix the field order id, name, type inside each entry, but not the order
        // of the entries or their descriptions.
        expect("/category/list", "\"id\":\"puns\",\"name\":\"Puns\",\"type\":\"numbered\"",
            "\"id\":\"fortunes\",\"name\":\"Fortune Cookies\",\"type\":\"numbered\"",
            "\"id\":\"buzzwords\",\"name\":\"Buzzwords\",\"type\":\"keyed\"",
            "\"id\":\"music\",\"name\":\"Music\",\"type\":\"keyed\"",
            "\"id\":\"dictionary\",\"name\":\"Dictionary\",\"type\":\"keyed\"",
            "\"id\":\"mottos\",\"name\":\"Mottos\",\"type\":\"keyed\"",
            "\"id\":\"stickers\",\"name\":\"Bumper Stickers\",\"type\":\"dated\"");
        // An upper-case id in the path still finds the record stored as fortunes.
        expect("/category/FORTUNES", "\"id\":\"fortunes\",\"name\":\"Fortune Cookies\"");
        // An unknown category id yields 422 with the exact text Invalid Id.
        invalid("/category/jokes", "Invalid Id");
    }

    @Test
    public void numbered() throws Exception {
        // Goes through json rather than expect, so the status is not asserted here. The absence of
        // keyed shows that only numbered categories are listed.
        json("/numbered/types").andExpect(content().string(containsString("\"id\":\"puns\"")))
            .andExpect(content().string(containsString("\"id\":\"fortunes\"")))
            .andExpect(content().string(not(containsString("keyed"))));
        expect("/numbered/specific/PUNS/0", "{\"number\":0,\"message\":\"I used to be a banker, but I lost interest.\",\"type\":\"PUNS\"}");
        // The first substring is the list opening at number 0, and the second ends with ]}, so
        // number 6 must be the last of the seven fortunes.
        expect("/numbered/all/FORTUNES", "{\"numberedList\":[{\"number\":0,\"message\":\"You will be hungry again in one hour.\"",
            "{\"number\":6,\"message\":\"An alien of some sort will be appearing to you shortly.\",\"type\":\"FORTUNES\"}]}");
        expect("/numbered/count/PUNS", "{\"field\":\"Count\",\"value\":8}");
        expect("/numbered/random/FORTUNES", "\"type\":\"FORTUNES\"");
        // PUNS counts 8, so valid numbers stop at 7 and 8 is rejected; the message prints the
        // bounds as 0 - 8.
        invalid("/numbered/specific/PUNS/8", "Invalid Request: 8 outside 0 - 8");
        // Unknown types report Invalid type, worded differently from the category endpoint's
        // Invalid Id.
        invalid("/numbered/random/JOKES", "Invalid type");
    }

    @Test
    public void keyedReading() throws Exception {
        json("/keyed/types").andExpect(content().string(containsString("\"id\":\"mottos\"")))
            .andExpect(content().string(not(containsString("numbered"))));
        // The keys come back in this alphabetical order, and the whole list must match as one
        // substring.
        expect("/keyed/keys/MOTTOS", "{\"keysList\":[\"dentists\",\"electricians\",\"librarians\",\"plumbers\",\"podiatrists\",\"taxidermists\"]}");
        expect("/keyed/specific/DICTIONARY/committee",
            "{\"key\":\"committee\",\"message\":\"A group that keeps minutes and wastes hours.\",\"type\":\"DICTIONARY\"}");
        expect("/keyed/count/BUZZWORDS", "{\"field\":\"Count\",\"value\":6}");
        expect("/keyed/random/MUSIC", "\"type\":\"MUSIC\"");
        invalid("/keyed/specific/MUSIC/kazoo", "Invalid Request: kazoo does not exist");
    }

    @Test
    public void keyedEditing() throws Exception {
        // The %s is filled with a different message for each request, keeping key meme and type
        // BUZZWORDS.
        String body = "{\"key\":\"meme\",\"message\":\"%s\",\"type\":\"BUZZWORDS\"}";
        // The reply echoes the type and uses the key as id.
        mvc.perform(post("/keyed/add").contentType(MediaType.APPLICATION_JSON).accept(MediaType.APPLICATION_JSON)
            .content(String.format(body, "A joke with a budget.")))
            .andExpect(content().string("{\"message\":\"Record has been added\",\"type\":\"BUZZWORDS\",\"id\":\"meme\"}"));
        expect("/keyed/specific/BUZZWORDS/meme", "\"message\":\"A joke with a budget.\"");
        // A second add with the same key fails with 422. No Accept header is set, yet the error
        // still comes back as JSON.
        mvc.perform(post("/keyed/add").contentType(MediaType.APPLICATION_JSON).content(String.format(body, "again")))
            .andExpect(status().isUnprocessableEntity()).andExpect(content().string("{\"message\":\"Key already exists\"}"));

        // An XML body with an XML Accept header gets the ResponseWrapper back as a response root,
        // read by XPath.
        mvc.perform(put("/keyed/update").contentType(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML)
            .content("<keyed><key>meme</key><message>A joke on a roadmap.</message><type>BUZZWORDS</type></keyed>"))
            .andExpect(xpath("/response/message").string("Record has been updated"));
        expect("/keyed/specific/BUZZWORDS/meme", "\"message\":\"A joke on a roadmap.\"");

        mvc.perform(delete("/keyed/delete/BUZZWORDS/meme").contentType(MediaType.APPLICATION_JSON).accept(MediaType.APPLICATION_JSON))
            .andExpect(content().string("{\"message\":\"Record has been deleted\",\"type\":\"BUZZWORDS\",\"id\":\"meme\"}"));
        // Reading the deleted key now fails the same way as any missing key.
        invalid("/keyed/specific/BUZZWORDS/meme", "Invalid Request: meme does not exist");
        // Deleting twice gives 422 with the exact wording Key does not exists.
        mvc.perform(delete("/keyed/delete/BUZZWORDS/meme").contentType(MediaType.APPLICATION_JSON))
            .andExpect(status().isUnprocessableEntity()).andExpect(content().string("{\"message\":\"Key does not exists\"}"));
        // Updating a missing key returns the same message as deleting one.
        mvc.perform(put("/keyed/update").contentType(MediaType.APPLICATION_JSON).content(String.format(body, "gone")))
            .andExpect(status().isUnprocessableEntity()).andExpect(content().string("{\"message\":\"Key does not exists\"}"));
    }

    @Test
    public void dated() throws Exception {
        // The dated types come back wrapped in a Categories object, with stickers first.
        expect("/dated/types", "{\"categories\":[{\"id\":\"stickers\"");
        // 366 entries: one per day including February 29.
        expect("/dated/count/STICKERS", "{\"field\":\"Count\",\"value\":366}");
        // Month 0 is January, so this is the first entry of the year.
        expect("/dated/specific/STICKERS/0/1",
            "{\"month\":0,\"day\":1,\"message\":\"Happy New Year! Now back up, you are too close.\",\"type\":\"STICKERS\"}");
        // the file has a line for February 29, so December 31 is its last line in any year
        expect("/dated/specific/STICKERS/11/31", "\"message\":\"See you next year. Drive safely.\"");
        // days count from 1: drawn often enough that a day 0 would show
        for (int draw = 0; draw < 300; draw++) {
            json("/dated/random/STICKERS").andExpect(content().string(containsString("\"type\":\"STICKERS\"")))
                .andExpect(content().string(not(containsString("\"day\":0,"))));
        }
        // An unknown dated type reports the same Invalid type text as the numbered endpoint.
        invalid("/dated/random/POSTERS", "Invalid type");
    }

    @Test
    public void formats() throws Exception {
        // The .xml suffix selects XML with no Accept header set, so the count is read as the
        // string 8 at /integer/value.
        mvc.perform(get("/numbered/count/PUNS.xml")).andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_XML))
            .andExpect(xpath("/integer/value").string("8"));
        // Here the Accept header, not a suffix, picks XML, and the entry comes back under a keyed
        // root.
        mvc.perform(get("/keyed/specific/MOTTOS/librarians").accept(MediaType.APPLICATION_XML))
            .andExpect(xpath("/keyed/message").string("Check us out."));
        // The .json suffix yields exactly the same body as the plain JSON request in the numbered
        // test.
        mvc.perform(get("/numbered/count/PUNS.json")).andExpect(content().string("{\"field\":\"Count\",\"value\":8}"));
        // Errors follow the requested format too. In XML the message sits under an error root,
        // with the same Invalid Id text as in JSON.
        mvc.perform(get("/category/jokes.xml")).andExpect(status().isUnprocessableEntity())
            .andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_XML))
            .andExpect(content().string("<error><message>Invalid Id</message></error>"));
    }
}
