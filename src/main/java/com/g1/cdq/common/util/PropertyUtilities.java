package com.g1.cdq.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Utility methods for loading Properties objects and extracting data from them.
 *
 */
public final class PropertyUtilities
{
  private PropertyUtilities() {}

  /**
   * Load properties from the property file with the specified
   * {@code resourcePath}.
   * @param resourcePath The path to the property file on the CLASSPATH.
   * @return The resulting Properties object.
   * @throws IllegalStateException if the file can't be found or loaded.
   */
  public static Properties loadPropertiesFromResource(String resourcePath)
  {
    Properties props = new Properties();
    // getResourceAsStream returns null instead of throwing when the resource is missing, so the
    // null check is the only place a missing file is detected.
    InputStream inputStream = PropertyUtilities.class.getClassLoader().getResourceAsStream(resourcePath);
    if (inputStream == null)
    {
      throw new IllegalStateException("Can't load properties from resource " + resourcePath);
    }
    try (InputStream stream = inputStream)
    {
      props.load(stream);
    }
    catch (IOException e)
    {
      // initCause keeps the IOException as the cause; the cast is needed because initCause returns
      // Throwable.
      throw (IllegalStateException)new IllegalStateException("Can't load properties from resource " + resourcePath).initCause(e);
    }
    return props;
  }

  /**
   * Returns a Map of classes defined by the given {@code propertyPrefix}
   * of the given {@code props} object.
   *
   * <p>
   * This will look for sequential entries in the form: <br>
   * {@code [propertyPrefix].0.name=<name>} <br>
   *
   * and<br>
   *
   * {@code [propertyPrefix].0.class=<className>} <br>
   *
   * with indexing starting by 0. The scan stops at the first index
   * without a {@code <name>}.
   *
   * </p>
   *
   *
   *
   * @param propertyPrefix The property prefix that comprises the class map
   * @param props The props that contain the given {@code propertyPrefix}.
   * @return A Map where each {@code name} found is mapped to the corresponding
   * {@code className} found.
   * @throws IllegalStateException If a {@code <className>} is not valid.
   */
  public static Map getClassMap(String propertyPrefix, Properties props)
  {
    Map classMap = new HashMap();
    String classKey;
    String className;
    int i = 0;
    // The scan stops at the first index with no name, so a gap such as 0, 1, 3 ignores index 3,
    // and a missing index 0 gives an empty map.
    classKey = getClassKey(props, propertyPrefix, i);
    while (classKey != null)
    {
      className = getClassName(props, propertyPrefix, i);
      try
      {
        Class clazz = Class.forName(className);
        // Values are Class objects rather than name strings; a repeated name replaces the earlier
        // entry.
        classMap.put(classKey, clazz);
      }
      catch (ClassNotFoundException e)
      {
        throw (IllegalStateException)new IllegalStateException("Unrecognized class " + className).initCause(e);
      }
      i++;
      classKey = getClassKey(props, propertyPrefix, i);
    }
    return classMap;
  }

  private static String getClassKey(Properties props, String propertyPrefix, int index)
  {
    // For prefix "p" and index 2 the key is "p.2.name".
    return props.getProperty(propertyPrefix + '.' + index + ".name");
  }

  private static String getClassName(Properties props, String propertyPrefix, int index)
  {
    return props.getProperty(propertyPrefix + '.' + index + ".class");
  }
}
