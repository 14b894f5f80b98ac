/*
 * Gives callers shared, lazily built humor handlers and a list of category descriptions, all from
 * keys read through HumorConfigReader. Each handler type has its own static field that stays null
 * until first requested. After that, the same instance is returned on every later call. A
 * handler's data path joins the configured directory, the file separator, the type's file key
 * value and the configured suffix.
 */
package org.example.training.humor.model;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.example.training.humor.model.config.HumorConfigReader;
import org.example.training.humor.model.dated.Dated;
import org.example.training.humor.model.dated.DatedHumorHandler;
import org.example.training.humor.model.keyed.Keyed;
import org.example.training.humor.model.keyed.KeyedHumorHandler;
import org.example.training.humor.model.numbered.Numbered;
import org.example.training.humor.model.numbered.NumberedHumorHandler;

public class HumorFactory {

	/**
	 * Maps display name to id; filled from config on the first getCategories call only and reused
	 * afterwards.
	 */
	private static HashMap<String, String> categories = null;
	private static NumberedHumorHandler punsHandler = null;
	private static NumberedHumorHandler fortuneCookieHandler = null;
	private static KeyedHumorHandler buzzwordHandler = null;
	private static KeyedHumorHandler musicHandler = null;
	private static KeyedHumorHandler mottoHandler = null;
	private static KeyedHumorHandler dictionaryHandler = null;
	private static DatedHumorHandler bumperStickerHandler = null;
	
	/*
	 * getCategories
	 * Returns:
	 *   Categories stored within the program
	 * Comments:
	 *   Loads the Categories hashmap the first time
	 *   creates an array of names and types for the UI
	 */
	public static Categories getCategories() {
		List<Category> categoriesList = new ArrayList<>();
		if (categories == null) {
			categories = new HashMap<>();

			// The value is a comma list of ids such as puns,fortunes. A space after a comma still
			// resolves because getConfig trims keys, but the stored id keeps the space.
			String[] list = HumorConfigReader.getConfig("categories").split(",");
			for (String current : list) {
				// Keyed by display name, so two ids sharing one display name leave only the later
				// id.
				categories.put(HumorConfigReader.getConfig(current + ".display"),current);
			}

		}
		// The list follows the HashMap's key order, not the order of ids in config.
		int size = categories.keySet().size();
		String[] display = new String[size];
		categories.keySet().toArray(display);

		for (int i=0; i < size; i++) {
			Category current = new Category();
			String id = categories.get(display[i]);
			current.setId(id);
			current.setName(display[i]);
			current.setType(HumorConfigReader.getConfig(id + ".type"));
			current.setDescription(HumorConfigReader.getConfig(id + ".description"));
			categoriesList.add(current);
		}
		// This local shadows the static map of the same name from here on.
		Categories categories = new Categories();
		categories.setCategories(categoriesList);
		return categories;
	}
	

	/**
	 * Builds the puns or fortunes handler on first use; if the constructor throws, the field stays
	 * null and the next call tries again.
	 */
	public static NumberedHumorHandler getNumberedHumorHandler(Numbered.NumberedType type) {
		switch (type) {
		case PUNS:
			if (punsHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("puns.file");
				// For example, a directory of data, a file of puns and a suffix of .txt give
				// data/puns.txt where the separator is a slash.
				punsHandler = new NumberedHumorHandler(Numbered.NumberedType.PUNS, dir + File.separator + file + suffix);
				return punsHandler;
			}
			else {
				return punsHandler;
			}
		case FORTUNES:
			if (fortuneCookieHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("fortunes.file");
				fortuneCookieHandler = new NumberedHumorHandler(Numbered.NumberedType.FORTUNES, dir + File.separator + file + suffix);
				return fortuneCookieHandler;
			}
			else {
				return fortuneCookieHandler;
			}
		}
		// Reached for a type without a case; a null type throws NullPointerException at the switch
		// instead.
		return null;
	}
	
	/**
	 * Same lazy caching as the numbered handlers, with one field per keyed type.
	 */
	public static KeyedHumorHandler getKeyedHumorHandler(Keyed.KeyedType type) {
		switch (type) {
		case BUZZWORDS:
			if (buzzwordHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("buzzwords.file");
				buzzwordHandler = new KeyedHumorHandler(Keyed.KeyedType.BUZZWORDS, dir + File.separator + file + suffix);
				return buzzwordHandler;
			}
			else {
				return buzzwordHandler;
			}
		case MUSIC:
			if (musicHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("music.file");
				musicHandler = new KeyedHumorHandler(Keyed.KeyedType.MUSIC, dir + File.separator + file + suffix);
				return musicHandler;
			}
			else {
				return musicHandler;
			}
		case DICTIONARY:
			if (dictionaryHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("dictionary.file");
				dictionaryHandler = new KeyedHumorHandler(Keyed.KeyedType.DICTIONARY, dir + File.separator + file + suffix);
				return dictionaryHandler;
			}
			else {
				return dictionaryHandler;
			}
		case MOTTOS:
			if (mottoHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("mottos.file");
				mottoHandler = new KeyedHumorHandler(Keyed.KeyedType.MOTTOS, dir + File.separator + file + suffix);
				return mottoHandler;
			}
			else {
				return mottoHandler;
			}
		}
		return null;
	}
	
	/**
	 * Only STICKERS has a case, so INVALID gets null.
	 */
	public static DatedHumorHandler getDatedHumorHandler(Dated.DatedType type) {
		switch (type) {
		case STICKERS:
			if (bumperStickerHandler == null) {
				String dir = HumorConfigReader.getConfig("directory");
				String suffix = HumorConfigReader.getConfig("suffix");
				String file = HumorConfigReader.getConfig("stickers.file");
				bumperStickerHandler = new DatedHumorHandler(Dated.DatedType.STICKERS, dir + File.separator + file + suffix);
				return bumperStickerHandler;
			}
			else {
				return bumperStickerHandler;
			}
		}
		return null;
	}
}
