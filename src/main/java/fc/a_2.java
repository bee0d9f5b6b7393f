/*
 * Wraps a JsonValue as custom display content: fromJson reads it from the "custom" key, d() writes
 * it back under the same key, and equality and hashing follow the wrapped value.
 */
package fc;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.b_2;

public class a_2 implements dc.a_2 {

    private final JsonValue content;

    public a_2(JsonValue content) {
        this.content = content;
    }

    public static a_2 fromJson(JsonValue json) throws qc.a_2 {
        // Input failing json.t() is rejected with qc.a_2, whose message includes the offending
        // JSON.
        if (!json.t()) {
            throw new qc.a_2("Invalid custom display content: " + json);
        }

        return new a_2(json.A().r("custom"));
    }

    @Override
    public JsonValue d() {
        return b_2.p()
                  .f("custom", content)
                  .a()
                  .d();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        a_2 that = (a_2) o;

        return content.equals(that.content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
