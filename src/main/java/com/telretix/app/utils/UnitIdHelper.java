package com.telretix.app.utils;

import java.util.Random;

public class UnitIdHelper {

    /**
     * Picks one id at random from a comma-separated list.
     */
    public static String parseAndSendRandomId(String ids) {
        String[] unitIds = ids.split(",");
        return unitIds[new Random().nextInt(unitIds.length)].trim();
    }
}
