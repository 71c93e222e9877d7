// Stand-in support for Cloud Firestore (not a library class): maps an app object to a field map
// (set/add) and a field map to an app object (toObject), by the object's fields, as the real SDK's
// CustomClassMapper does by its properties.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.StubData;

final class ObjectMapper {
    private ObjectMapper() {}

    static Map<String, Object> toMap(Object object) {
        Object value = toValue(object);
        if (value instanceof Map) return StubData.castMap(value);
        throw new IllegalArgumentException("Not an object: " + object);
    }

    static Object toValue(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Date) return o;
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object e : (Collection<?>) o) list.add(toValue(e));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                if (map.containsKey(f.getName())) continue;
                try {
                    f.setAccessible(true);
                    map.put(f.getName(), toValue(f.get(o)));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field that can't be read is left out
                }
            }
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        if (data == null) return null;
        return type.cast(convert(data, type, type));
    }

    private static Object convert(Object value, Class<?> type, Type generic) {
        if (value == null) {
            return null;
        }
        if (type == Object.class) return value;
        if (type == String.class) return value instanceof Date ? String.valueOf(((Date) value).getTime()) : String.valueOf(value);
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) value).floatValue();
        if (type == boolean.class || type == Boolean.class) return value;
        if (type == Date.class) return LocalFirestore.toDate(value);
        if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) if (((Enum<?>) constant).name().equals(value)) return constant;
            return null;
        }
        if (List.class.isAssignableFrom(type) && value instanceof List) {
            Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> elementClass = element instanceof Class ? (Class<?>) element : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object e : (List<?>) value) list.add(convert(e, elementClass, element));
            return list;
        }
        if (Map.class.isAssignableFrom(type)) return value;
        if (!(value instanceof Map)) throw new IllegalArgumentException("Cannot map " + value + " to " + type.getName());
        Map<String, Object> data = StubData.castMap(value);
        Object object = newInstance(type);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !data.containsKey(f.getName())) continue;
                Object v = convert(data.get(f.getName()), f.getType(), f.getGenericType());
                if (v == null && f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    f.set(object, v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot set " + f, e);
                }
            }
        }
        return object;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No no-argument constructor on " + type.getName()
                + " (the real Firestore needs one too)", e);
        }
    }
}
