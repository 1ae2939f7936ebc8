package com.telretix.app.home.Hawk;

import com.orhanobut.hawk.Hawk;

/**
 * Reads promo codes stored in Hawk: the code saved for an item id and the identifier saved for a
 * code. Both return null when nothing is stored.
 */
public class PromoHawkHandler {

    private static final String KEY_PROMO_CODE = "PROMO_CODE_";
    private static final String KEY_PROMO_IDENTIFIER = "PROMO_IDENTIFIER_";

    public static String getPromoCodeData(String id) {
        return Hawk.get(KEY_PROMO_CODE + id);
    }

    public static String getPromoCodeIdentifierData(String code) {
        return Hawk.get(KEY_PROMO_IDENTIFIER + code);
    }
}
