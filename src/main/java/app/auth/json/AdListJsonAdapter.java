package app.auth.json;

import com.obnomex.utils.network.parser.SimpleJsonReader;

import java.util.ArrayList;

import app.network.json.JsonAdapter;
import app.network.json.JsonTokenReader;

import jsonio.JsonReader;

import pairing2.PairedUserEntity;

/**
 * Reads a JSON array into a list of PairedUserEntity, dropping elements for which parseUser
 * returns null.
 */
public final class AdListJsonAdapter extends JsonAdapter {
    @Override // app.network.json.JsonAdapter
    public final Object read(JsonTokenReader reader) {
        ArrayList arrayList = new ArrayList<>();
        JsonReader jsonReader = reader.reader;
        // A JSON null yields an empty list, never null; skipValue consumes the null so the reader
        // stays in step.
        if (reader.peekToken() != SimpleJsonReader.JsonToken.NULL) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // parseUser must consume the whole element, or hasNext and endArray lose their
                // place in the array.
                PairedUserEntity parseUser = UserAdapter.Companion.parseUser(reader);
                if (parseUser != null) {
                    arrayList.add(parseUser);
                }
            }
            jsonReader.endArray();
        } else {
            reader.skipValue();
        }
        return arrayList;
    }
}
