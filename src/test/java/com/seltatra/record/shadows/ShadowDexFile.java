package com.seltatra.record.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import dalvik.system.DexFile;

/**
 * ARouter finds its route tables by listing the APK's dex files, which Robolectric has none of:
 * every "dex file" here lists the compiled classes of ARouter's routes package instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        Vector<String> names = new Vector<>();
        for (URL dir : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
            if (!"file".equals(dir.getProtocol())) {
                continue;
            }
            String[] files = new File(dir.toURI()).list();
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return names.elements();
    }

    @Implementation
    protected void close() {
    }
}
