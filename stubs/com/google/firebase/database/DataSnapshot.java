// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase). getValue(Class)
// maps the JSON value onto the class by its property names, as the real SDK maps its models.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : path.split("/")) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(part);
            } else if (node instanceof JSONArray) {
                node = ((JSONArray) node).opt(Integer.parseInt(part));
            } else {
                node = null;
            }
        }
        // The key is the whole path given, where Firebase gives only its last segment, e.g. "b"
        // for child("a/b").
        return new DataSnapshot(path, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                String childKey = keys.next();
                children.add(new DataSnapshot(childKey, ((JSONObject) value).opt(childKey)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(new DataSnapshot(String.valueOf(i), array.opt(i)));
                }
            }
        }
        return children;
    }

    public long getChildrenCount() {
        long count = 0;
        for (DataSnapshot ignored : getChildren()) {
            count++;
        }
        return count;
    }

    public Object getValue() {
        // Gives the raw JSONObject or JSONArray, where Firebase returns a Map, a List or a boxed
        // scalar.
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object json, Type type) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        Class<?> cls = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (cls == String.class) {
            // Any value is turned into its text; Firebase throws when a non-string is read as a
            // String.
            return json.toString();
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (json instanceof Boolean) {
                return json;
            }
            throw new DatabaseException("Failed to convert value of type " + json.getClass().getName() + " to boolean");
        }
        if (Number.class.isAssignableFrom(box(cls))) {
            if (!(json instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + json.getClass().getName() + " to " + cls.getSimpleName());
            }
            Number n = (Number) json;
            Class<?> boxed = box(cls);
            // Narrows with no range check, so a long past the int range wraps; Firebase throws on
            // such values.
            if (boxed == Integer.class) return n.intValue();
            if (boxed == Long.class) return n.longValue();
            if (boxed == Float.class) return n.floatValue();
            if (boxed == Double.class) return n.doubleValue();
            return n;
        }
        if (List.class.isAssignableFrom(cls)) {
            Type item = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            if (item instanceof java.lang.reflect.WildcardType) {
                item = ((java.lang.reflect.WildcardType) item).getUpperBounds()[0];
            }
            List<Object> list = new ArrayList<>();
            for (DataSnapshot child : new DataSnapshot(null, json).getChildren()) {
                list.add(convert(child.value, item));
            }
            return list;
        }
        if (cls == Object.class) {
            return json;
        }
        if (!(json instanceof JSONObject)) {
            throw new DatabaseException("Failed to convert a value of type " + json.getClass().getName() + " to " + cls.getName());
        }
        return toBean((JSONObject) json, cls);
    }

    private static Object toBean(JSONObject json, Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Fills any declared field by its name, private or not, with no setters or
                    // @PropertyName names; Firebase uses setters and public fields and honours
                    // @PropertyName.
                    if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object converted = convert(json.opt(field.getName()), field.getGenericType());
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.set(bean, converted);
                    }
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize " + cls.getName() + ": " + e.getMessage());
        }
    }

    private static Class<?> box(Class<?> cls) {
        if (cls == int.class) return Integer.class;
        if (cls == long.class) return Long.class;
        if (cls == float.class) return Float.class;
        if (cls == double.class) return Double.class;
        if (cls == boolean.class) return Boolean.class;
        return cls;
    }
}
