/*
 * Keeps a list as a JSON array in one UTF-8 file. load reads the whole file and has the subclass
 * turn each object into an item; save has the subclass fill one object per item and writes the
 * array. Item order is the same in both directions.
 */
package app.storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list in a file as a JSON array, one object a record; subclasses map records to items.
 */
public abstract class JsonStore<T> {
    private final File file;

    public JsonStore(File file) {
        this.file = file;
    }

    protected abstract Object parseRecord(JSONObject jsonObject) throws JSONException;

    protected abstract void writeRecord(Object object, JSONObject out) throws JSONException;

    /**
     * @return the stored items, none when the file is absent
     */
    @SuppressWarnings("unchecked")
    public List<T> load() throws IOException, JSONException {
        List<T> items = new ArrayList<>();
        if (!file.exists()) {
            return items;
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            // Under erasure the cast is unchecked, so parseRecord must return a T, or the error
            // appears later where the item is used; an element that is not an object makes
            // getJSONObject throw JSONException.
            items.add((T) parseRecord(array.getJSONObject(i)));
        }
        return items;
    }

    public void save(List<T> items) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (T item : items) {
            JSONObject out = new JSONObject();
            writeRecord(item, out);
            array.put(out);
        }
        // Files.write with no options creates or truncates the file, so save replaces the whole
        // stored list; an empty list writes [].
        Files.write(file.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
    }
}
