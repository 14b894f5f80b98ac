/*
 * Reads a classpath resource, found through this class's class loader, into a list with one entry
 * per line, decoded with the platform's default charset. Any failure while opening or reading is
 * rethrown as a HumorException that wraps the cause.
 */
package org.example.training.humor.model.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class HumorFileReader {

    public static ArrayList<String> readFile(String name) {
        BufferedReader in;
        ArrayList<String> results = null;
        String line = null;

        try {
            results = new ArrayList<String>();
            in = new BufferedReader(new InputStreamReader(HumorFileReader.class.getClassLoader().getResourceAsStream(name)));
            while ((line = in.readLine()) != null) {
                results.add(line);
            }
            in.close();
        }
        catch (IOException ioError) {
            throw new HumorException(ioError);
        }
        catch (Exception oops) {
            throw new HumorException(oops);
        }
        return results;
    }

}
