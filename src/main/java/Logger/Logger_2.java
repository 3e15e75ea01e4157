/*
 * Keeps an agent's log records in a JSON array in memory and rewrites the whole file after each
 * change. LogMessage only builds a record, so callers pass its result to addRecord, and initRecord
 * empties both the array and the file.
 */
package Logger;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

import es.upv.dsic.gti_ia.core.AgentID;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;

/**
 * Log of an agent kept as a JSON array of records in a file.
 */
public class Logger_2 {

	protected AgentID   _agent;
	protected Path      _logfile;
	/**
	 * Holds the records since construction or the last initRecord, so the first addRecord without
	 * initRecord overwrites any file already there.
	 */
	protected JsonArray _records=new JsonArray();

	/**
	 * Constructor method.
	 * @param agent Agent whose records are logged.
	 * @param logfile Path of the JSON log file.
	 */
	public Logger_2(AgentID agent, String logfile) {
		this._agent=agent;
		this._logfile=Paths.get(logfile);
	}

	/**
	 * Starts the log file afresh, with no records, creating its folder when missing.
	 */
	public void initRecord() {
		this._records=new JsonArray();
		write();
	}

	/**
	 * Makes a record of a text.
	 * @param text Text to log.
	 * @return Record with the agent's local name, the date and time, and the text.
	 */
	public JsonObject LogMessage(String text) {
		return new JsonObject()
				.add("agent", this._agent.getLocalName())
				.add("date", LocalDateTime.now().toString())
				.add("text", text);
	}

	/**
	 * Adds a record at the end of the log file.
	 * @param record Record made by LogMessage.
	 */
	public void addRecord(JsonObject record) {
		this._records.add(record);
		write();
	}

	/**
	 * Writes every record since initRecord to the log file, creating its folder when missing.
	 */
	protected void write() {
		try {
			// A bare file name has no parent, so there is no folder to create.
			if (this._logfile.getParent()!=null) {
				Files.createDirectories(this._logfile.getParent());
			}
			// Truncates the file and writes the full array every time, so each write grows with
			// the number of records.
			Files.writeString(this._logfile, this._records.toString());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
