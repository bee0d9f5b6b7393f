package zzcheck;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import com.urbanairship.Logger;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;
import com.urbanairship.iam.MediaInfo;
import com.urbanairship.iam.assets.Assets;
import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;
import com.urbanairship.json.*;
import com.urbanairship.iam.DisplayContent;
import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.webkit.AirshipWebViewClient;
import io.reactivex.Single;
import java.util.Map;

public class JCheck extends ValueMatcher implements InAppMessageAdapter.Factory {
    JsonPredicate predicate;
    Factory<AirshipWebViewClient> f;

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        if (!value.isJsonList()) return false;
        JsonList array = value.optList();
        for (JsonValue item : array) { if (predicate.apply(item)) return true; }
        JsonMap m = value.optMap();
        for (Map.Entry<String, JsonValue> e : m) { if (!m.containsKey(e.getKey())) return false; m.get(e.getKey()); }
        return value.getDouble(0.0) > 1 && value.isNumber() && value.isNull() && value.isString() && value.optString().equalsIgnoreCase(value.getString()) && predicate.apply(array.get(0)) && JsonValue.NULL.isNull();
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder().putOpt("array_contains", predicate).putOpt("index", (Integer) null).put("custom", JsonValue.NULL).build().toJsonValue();
    }

    @Override
    public InAppMessageAdapter createAdapter(@NonNull InAppMessage message) {
        return AirshipLayoutDisplayAdapter.newAdapter(message);
    }

    static void m(InAppMessage message, Assets assets) throws JsonException {
        BannerDisplayContent banner = (BannerDisplayContent) message.getDisplayContent();
        MediaInfo media = banner.getMedia();
        if (media.getType().equals("image")) media.getUrl();
        assets.file("u").exists();
        assets.setMetadata("u", JsonMap.newBuilder().put("width", 1).put("height", 2).build());
        Logger.error(new Exception(), "Unable to download file: %s ", "u");
        JsonValue v = JsonValue.parseString("{\"a\":[1,2,{\"b\":null}],\"s\":\"x\"}");
        if (!v.optMap().opt("a").isJsonList()) throw new JsonException("x");
        System.out.println(v);
    }

    static Single<String> q() {
        return RxRoom.createSingle(() -> { throw new EmptyResultSetException("Query returned empty result set: "); });
    }
}
