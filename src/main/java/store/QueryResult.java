package store;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The documents a store query returned, each a field map, in query order. */
public class QueryResult {

    private final List<Map<String, Object>> documents;

    public QueryResult(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    /** Each document mapped onto a model of the given type by field name. */
    public <T> List<T> toObjects(Class<T> type) {
        Gson gson = new Gson();
        List<T> objects = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            objects.add(gson.fromJson(gson.toJsonTree(document), type));
        }
        return objects;
    }
}
