/*
 * Maps each EditorViewHolder to a JSON object with "input" and "result" strings and back again, on
 * top of the generic JsonStore.
 */
package app.editor;

import java.io.File;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.FloatBuffer;

import app.storage.JsonStore;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

class ResultJsonStore extends JsonStore<EditorViewHolder> {
    public ResultJsonStore(File file) {
        super(file);
    }

    @Override
    protected Object parseRecord(JSONObject jsonObject) {
        return parseResult(jsonObject);
    }

    protected void writeResult(EditorViewHolder item, JSONObject out) throws JSONException {
        // Uses the holder's getters, so an unbound holder writes its saved text and a bound one
        // writes the live editor text.
        out.put("input", item.getInput());
        out.put("result", item.getResult());
    }

    @Override
    protected void writeRecord(Object object, JSONObject out) throws JSONException {
        EditorViewHolder item = (EditorViewHolder) object;
        writeResult(item, out);
    }

    public Buffer getBuffer() {
        return null;
    }

    @SneakyThrows
    protected EditorViewHolder parseResult(JSONObject jsonObject) {
        // getString throws JSONException when a key is missing; SneakyThrows lets that leave this
        // method without a throws clause.
        String input = jsonObject.getString("input");
        String result = jsonObject.getString("result");
        return new EditorViewHolder(input, result);
    }

    private FloatBuffer buffer;
    protected InterruptedIOException ioError;
    private IllegalThreadStateException threadError;
}
