// Stand-in for Urban Airship's com.urbanairship.iam.assets.Assets (SDK not served here): cached files and their metadata for a message.
package com.urbanairship.iam.assets;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonMap;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Assets {
    private final File rootDirectory;
    private final Map<String, JsonMap> metadata = new HashMap<>();

    public Assets(@NonNull File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /** The cache file for the key (a URL); it may not exist yet. */
    @NonNull
    public File file(@NonNull String key) {
        rootDirectory.mkdirs();
        return new File(rootDirectory, sha256(key));
    }

    /**
     * Metadata is kept in memory only and is lost with the instance; the SDK's Assets also writes
     * it to a file under the root directory.
     */
    public synchronized void setMetadata(@NonNull String key, @NonNull JsonMap data) {
        metadata.put(key, data);
    }

    @NonNull
    public synchronized JsonMap getMetadata(@NonNull String key) {
        JsonMap data = metadata.get(key);
        return data == null ? JsonMap.EMPTY_MAP : data;
    }

    private static String sha256(String value) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(value.hashCode());
        }
    }
}
