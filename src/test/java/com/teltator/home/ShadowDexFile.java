package com.teltator.home;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files: DexFile's native class list is null, so ARouter's ClassUtils finds no
 * generated route classes. This test-only shadow answers DexFile.entries() with the classes of the
 * ARouter routes package found on the JVM class path, so ARouter's own scan (debug or not) finds them.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                File[] files = new File(f, ROUTES).listFiles();
                if (files == null) continue;
                for (File c : files) {
                    if (c.getName().endsWith(".class")) add(names, ROUTES + c.getName());
                }
            } else if (f.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(ROUTES) && n.endsWith(".class")) add(names, n);
                    }
                } catch (IOException ignored) {
                    // not a readable jar: nothing to list
                }
            }
        }
        return names.toArray(new String[0]);
    }

    private static void add(List<String> names, String path) {
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        if (!name.contains("$$") || names.contains(name)) return;
        names.add(name);
    }
}
