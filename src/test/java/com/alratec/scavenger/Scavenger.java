package com.alratec.scavenger;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test fixtures: the seeded scavenger signed in on this device, plain calls to the backend, and the screens' maps. */
public final class Scavenger {

    public static final String PHONE = "081234567890";

    private Scavenger() {
    }

    /** The map that the map fragment under this id hands over once its view exists. */
    public static GoogleMap map(FragmentManager fragments, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragments.findFragmentById(id)).getMapAsync(m -> map[0] = m);
        assertTrue(Host.runUntil(() -> map[0] != null, 3000));
        return map[0];
    }

    /** Signs the seeded scavenger in as the app would have, leaving the app logged in and offline. */
    public static void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        String device = FirebaseInstanceId.getInstance().getToken();
        call("POST", "/api/scavanger/signin", "{\"phone\":\"" + PHONE + "\"}", null);
        JsonObject otp = JsonParser.parseString(call("POST", "/api/scavanger/otp-verification",
                "{\"phone\":\"" + PHONE + "\",\"otp\":\"" + Host.backend().lastCode(PHONE) + "\",\"device_token\":\"" + device + "\"}", null))
                .getAsJsonObject();
        SavedPrefManager.saveStringPreferences(context, "device_token", device);
        SavedPrefManager.saveStringPreferences(context, AppConstant.ACCESS_TOKEN, otp.get("token").getAsString());
        SavedPrefManager.savePreferenceBoolean(context, "on_status", false);
        SavedPrefManager.savePreferenceBoolean(context, AppConstant.IS_LOGGEDIN, true);
    }

    /** The saved access token, for calls made as the signed-in scavenger. */
    public static String token() {
        return SavedPrefManager.getStringPreferences(RuntimeEnvironment.getApplication(), AppConstant.ACCESS_TOKEN);
    }

    /** Calls the backend (off the main thread's queue) and answers the body, whatever the status. */
    public static String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.backend().port() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
