// Stands in for MVPArms' ManifestParser: finds the ConfigModules named in the manifest's meta-data
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private ManifestParser() {}

    public static List<ConfigModule> parse(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        // A class that is not a ConfigModule fails this cast with an unwrapped
                        // ClassCastException, where MVPArms throws a RuntimeException.
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to parse ConfigModule", e);
        }
        return modules;
    }
}
