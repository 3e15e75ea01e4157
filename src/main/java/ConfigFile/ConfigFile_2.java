/*
 * Holds a settings file's path and, once openConfig succeeds, its parsed top-level JSON object in
 * the public _settings field, which stays null until then.
 */
package ConfigFile;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import java.io.FileReader;
import java.io.Reader;

/**
 * Settings of an application, read from a JSON file.
 */
public class ConfigFile_2 {

	protected String   _filename;
	public    JsonObject _settings;

	/**
	 * Constructor method. The file is not read until openConfig is called.
	 * @param filename Path of the JSON settings file.
	 */
	public ConfigFile_2(String filename) {
		this._filename=filename;
	}

	/**
	 * @return Path of the JSON settings file.
	 */
	public String getConfigFileName() {
		return this._filename;
	}

	/**
	 * Reads the file into _settings.
	 * @return True if the file holds a JSON object, false if it cannot be read or holds anything else.
	 */
	public boolean openConfig() {
		try (Reader reader=new FileReader(this._filename)) {
			// Parse errors, unreadable files and JSON that is not an object all end in the catch.
			// Because _settings is assigned last, a failed call keeps any earlier settings.
			this._settings=Json.parse(reader).asObject();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	@Override
	public String toString() {
		return this._filename;
	}
}
