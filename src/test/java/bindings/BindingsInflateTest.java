/*
 * Scans every compiled class under target/classes and reads each constant pool directly,
 * collecting the class names and int constants it refers to. From that it keeps the concrete
 * ViewBinding classes that some non-binding class refers to. Each one is inflated with a live
 * AppCompat activity's inflater, through inflate(LayoutInflater) unless one of its layout ids has
 * a merge root; in that case a parent-taking overload is used instead. Failures are gathered with
 * the using classes and the first project stack frame, then reported together in one assertion.
 */
package bindings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Every binding class that a built class uses inflates its layout through its own static inflate, under an
 * AppCompat activity's inflater (a merge layout through the form with a parent): the root and each view that
 * it reads have the type and the id that it looks for. Fails once, naming each binding that throws.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (another instrumentation set): the views it inflates register with the app's singletons,
// which the screen tests after it share.
@Config(instrumentedPackages = "bindings")
public class BindingsInflateTest {
    /**
     * Matches runs of word characters, slashes and dollar signs, so a descriptor such as
     * (Lfoo/Bar;)V yields Lfoo/Bar and V as separate names.
     */
    private static final Pattern NAME = Pattern.compile("[\\w/$]+");
    /**
     * Kept in a field so the After method can tear the activity down even when the test fails
     * partway.
     */
    private ActivityController<AppCompatActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void everyUsedBindingInflatesItsLayout() throws IOException {
        // A relative path, so the test has to run from the module directory where the build writes
        // its classes.
        Path classes = Paths.get("target/classes");
        Map<String, Set<String>> namesByClass = new HashMap<>();
        Map<String, Set<Integer>> layoutsByClass = new HashMap<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // Casting the stream's iterator to Iterable lets a plain for loop run, so namesIn can
            // throw IOException, which a lambda could not.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(file).toString().replace(File.separatorChar, '/');
                Set<Integer> ints = new HashSet<>();
                // Keys are slash-separated names without the .class suffix, such as
                // a/b/FooBinding, spelled the way the constant pool spells classes.
                namesByClass.put(name.substring(0, name.length() - ".class".length()), namesIn(file, ints));
                layoutsByClass.put(name.substring(0, name.length() - ".class".length()), ints);
            }
        }
        Set<String> bindings = new TreeSet<>();
        for (String name : namesByClass.keySet()) {
            // Since && binds tighter than ||, the no-$ condition applies only to the name test: a
            // top-level class ending in Binding, or any class that refers to ViewBinding or
            // ViewDataBinding, becomes a candidate.
            if (!name.contains("$") && name.endsWith("Binding") || namesByClass.get(name).contains("androidx/viewbinding/ViewBinding")
                    || namesByClass.get(name).contains("androidx/databinding/ViewDataBinding")) {
                Class<?> type = load(name);
                // Loading settles it: only concrete classes that implement ViewBinding remain,
                // while interfaces and classes that fail to load drop out.
                if (type != null && ViewBinding.class.isAssignableFrom(type) && !type.isInterface()) {
                    bindings.add(name);
                }
            }
        }
        // Maps each binding to the simple names of the outer classes that refer to it.
        Map<String, Set<String>> users = new HashMap<>();
        for (Map.Entry<String, Set<String>> user : namesByClass.entrySet()) {
            // Inner and anonymous classes count as their outer class, so a/b/Screen$1 is recorded
            // as the user Screen.
            String outer = user.getKey().replaceAll("\\$.*", "");
            // References made by bindings themselves and by generated DataBinderMapper classes do
            // not count as use.
            if (bindings.contains(outer) || outer.contains("DataBinderMapper")) {
                continue;
            }
            for (String name : user.getValue()) {
                if (bindings.contains(name)) {
                    users.computeIfAbsent(name, k -> new TreeSet<>()).add(outer.substring(outer.lastIndexOf('/') + 1));
                }
            }
        }

        // setup runs the activity through create, start and resume, so its inflater is the
        // AppCompat one the bindings are meant to use.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        // Iterating a sorted copy makes the failures come out in name order.
        for (String name : new TreeSet<>(users.keySet())) {
            Class<?> type = load(name);
            try {
                Method inflate = inflateMethod(type, LayoutInflater.class);
                // A merge root cannot be inflated without a parent, so when one is found the
                // two-argument form is tried before the three-argument one. A binding that has
                // none of the three static forms passes without any call.
                if (!isMerge(activity, layoutsByClass.get(name)) && inflate != null) {
                    inflate.invoke(null, inflater);
                } else if ((inflate = inflateMethod(type, LayoutInflater.class, ViewGroup.class)) != null) {
                    inflate.invoke(null, inflater, parentFor(type, activity));
                } else if ((inflate = inflateMethod(type, LayoutInflater.class, ViewGroup.class, boolean.class)) != null) {
                    // The true flag attaches the inflated views to the parent that was made for
                    // them.
                    inflate.invoke(null, inflater, parentFor(type, activity), true);
                }
            } catch (InvocationTargetException | RuntimeException | Error e) {
                // Reflection wraps whatever inflate threw in InvocationTargetException, so its
                // cause is reported; errors thrown outside the call are reported as they are.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                // Each line reads like a.b.FooBinding <- ScreenA, ScreenB: cause (Foo.java:42).
                failures.add(name.replace('/', '.') + " <- " + String.join(", ", users.get(name)) + ": " + cause + where(cause));
            } catch (IllegalAccessException e) {
                // An access error is not a binding failure, so it ends the test at once rather
                // than being collected.
                throw new AssertionError(e);
            }
        }
        assertTrue(failures.size() + " bindings throw on inflate:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Whether one of the layouts that the binding names has a merge root. */
    private static boolean isMerge(Context context, Set<Integer> ids) throws IOException {
        // A binding with no recorded ints is treated as having no merge layout.
        for (int id : ids == null ? new HashSet<Integer>() : ids) {
            // Only app ids are parsed, and only when their resource type is layout: 0x7f010001 >>>
            // 24 is 0x7f, while unrelated ints in the pool are skipped.
            if (id >>> 24 != 0x7f || !"layout".equals(typeOf(context, id))) {
                continue;
            }
            try (XmlResourceParser parser = context.getResources().getLayout(id)) {
                int event;
                // Skips the start-document event and anything else before the first element, which
                // is the layout's root.
                while ((event = parser.next()) != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                }
                if (event == XmlPullParser.START_TAG && parser.getName().equals("merge")) {
                    return true;
                }
            } catch (Resources.NotFoundException | XmlPullParserException e) {
                // not a layout
            }
        }
        return false;
    }

    /**
     * Returns null for an int that names no resource, which the equals check in isMerge then
     * rejects.
     */
    private static String typeOf(Context context, int id) {
        try {
            return context.getResources().getResourceTypeName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** A parent of the type that a merge binding's root is, where it can be made; else a frame. */
    private static ViewGroup parentFor(Class<?> type, Context context) {
        try {
            // Builds an instance of getRoot's declared return type through its Context
            // constructor. Abstract types, types without that constructor, and types that are not
            // a ViewGroup (which fail the cast) all fall back to a FrameLayout.
            return (ViewGroup) type.getMethod("getRoot").getReturnType().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new FrameLayout(context);
        }
    }

    private static Method inflateMethod(Class<?> type, Class<?>... parameters) {
        try {
            Method method = type.getMethod("inflate", parameters);
            // An instance method named inflate counts as absent, since there is no binding
            // instance to call it on.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Class<?> load(String name) {
        try {
            // Loads without initializing, so static initializers do not run merely for the scan;
            // LinkageError covers classes whose dependencies cannot be resolved.
            return Class.forName(name.replace('/', '.'), false, BindingsInflateTest.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** The first frame of the project's own code, where the binding threw. */
    private static String where(Throwable e) {
        // Walks the cause chain and returns the first frame outside the JDK, Android, AndroidX and
        // Robolectric packages, or an empty string when every frame is one of those.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (!frame.getClassName().matches("(java|javax|jdk|sun|android|androidx|org\\.robolectric|com\\.android|dalvik)\\..*")) {
                    return " (" + frame.getFileName() + ":" + frame.getLineNumber() + ")";
                }
            }
        }
        return "";
    }

    /** The class names that a class file's constant pool holds, bare or in descriptors, without inner parts; its ints go to ints. */
    private static Set<String> namesIn(Path file, Set<Integer> ints) throws IOException {
        Set<String> names = new HashSet<>();
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            // Skips the 4-byte magic and the 2-byte minor and major versions to reach the constant
            // pool count.
            in.skipBytes(8);
            int count = in.readUnsignedShort();
            // Pool entries are numbered from 1 to count minus 1.
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                // Tag 1 is a Utf8 entry, which holds class names, descriptors and string text
                // alike.
                if (tag == 1) {
                    Matcher m = NAME.matcher(in.readUTF());
                    while (m.find()) {
                        // Cutting at $ makes an inner class count as its outer class: a/b/Foo$Bar
                        // becomes a/b/Foo.
                        String name = m.group().replaceAll("\\$.*", "");
                        names.add(name);
                        // Descriptor types begin with L, as in La/b/Foo, so a copy without it,
                        // a/b/Foo, is added for every match that starts with L.
                        if (name.startsWith("L")) {
                            names.add(name.substring(1));
                        }
                    }
                } else if (tag == 3) {
                    // Tag 3 is an Integer constant, which is where layout ids appear.
                    ints.add(in.readInt());
                } else if (tag == 5 || tag == 6) {
                    // Long and Double take 8 bytes and two pool slots each, hence the extra
                    // increment.
                    in.skipBytes(8);
                    i++;
                } else {
                    // Fixed sizes of the other tags: MethodHandle takes 3 bytes; Class, String,
                    // MethodType, Module and Package take 2; Float, the member refs, NameAndType,
                    // Dynamic and InvokeDynamic take 4.
                    in.skipBytes(tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4);
                }
            }
        }
        return names;
    }
}
