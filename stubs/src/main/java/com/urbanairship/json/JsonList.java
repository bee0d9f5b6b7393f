// Stand-in for Urban Airship's com.urbanairship.json.JsonList (SDK not served here).
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class JsonList implements Iterable<JsonValue>, JsonSerializable {

    @NonNull
    public static final JsonList EMPTY_LIST = new JsonList(null);

    private final List<JsonValue> list;

    public JsonList(@Nullable List<JsonValue> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public int size() {
        return list.size();
    }

    @NonNull
    public JsonValue get(int index) {
        return list.get(index);
    }

    @NonNull
    public List<JsonValue> getList() {
        return Collections.unmodifiableList(list);
    }

    @NonNull
    @Override
    public Iterator<JsonValue> iterator() {
        return getList().iterator();
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(this);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i).toString());
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonList && list.equals(((JsonList) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
