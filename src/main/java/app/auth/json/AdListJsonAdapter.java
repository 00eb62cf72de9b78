/*
 * Reads a JSON array of paired-user entries into a list and drops entries the user parser returns
 * as null; a JSON null yields an empty list instead of null.
 */
package app.auth.json;

import com.obnomex.utils.network.parser.SimpleJsonReader;

import java.io.IOException;
import java.util.ArrayList;

import app.network.json.JsonAdapter;
import java.util.List;

import com.squareup.moshi.JsonReader;

import pairing2.PairedUserEntity;

public final class AdListJsonAdapter extends JsonAdapter<List<PairedUserEntity>> {
    @Override // app.network.json.JsonAdapter
    public final List<PairedUserEntity> read(SimpleJsonReader reader) throws IOException {
        ArrayList arrayList = new ArrayList<>();
        JsonReader jsonReader = reader.reader;
        // The null token is consumed with skipValue, so the reader is left past this value in both
        // branches.
        if (reader.getPeekToken() != SimpleJsonReader.JsonToken.NULL) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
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
