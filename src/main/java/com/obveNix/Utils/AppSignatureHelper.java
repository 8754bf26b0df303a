package com.obveNix.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Computes the app's 11-character hash that an OTP SMS must end with for the SMS Retriever to
 * hand it to this app: SHA-256 of "package signature", base64, cut to 11 characters.
 */
public class AppSignatureHelper extends ContextWrapper {

    private static final String HASH_TYPE = "SHA-256";
    /**
     * 9 bytes are 72 bits, exactly 12 base64 characters; the last one is dropped to get 11.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of the installed package; empty when the package is not
     * found.
     */
    @SuppressWarnings("deprecation")
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // No signatures gives an empty list, the same as a missing package.
            if (signatures == null) return appCodes;
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) appCodes.add(hash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package not found");
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) {
        // The single space is part of the hashed text. Changing it changes every hash, and the SMS
        // text would have to change with it.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            // With 9 bytes there is no padding to strip anyway, so the substring sees 12 plain
            // characters.
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "No SHA-256");
            // getAppSignatures skips null results.
            return null;
        }
    }
}
