/*
 * Tests PropertyUtilities with JUnit 4. They cover loading a classpath properties resource and the
 * error when the resource is missing. They also cover building a name-to-Class map from
 * prefix.N.name and prefix.N.class keys, and how a class name that cannot be loaded is reported.
 */
package com.g1.cdq.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.junit.Test;

public class PropertyUtilitiesTest
{
  @Test
  public void loadsPropertiesFromClasspathResource()
  {
    Properties props = PropertyUtilities.loadPropertiesFromResource("test.properties");
    assertEquals("hello", props.getProperty("greeting"));
  }

  @Test(expected = IllegalStateException.class)
  public void missingResourceThrows()
  {
    PropertyUtilities.loadPropertiesFromResource("no-such.properties");
  }

  @Test
  public void classMapMapsNamesToClassesAndStopsAtFirstMissingIndex()
  {
    Properties props = PropertyUtilities.loadPropertiesFromResource("test.properties");
    // Expects exactly two handler entries from test.properties, mapped to ArrayList and HashMap,
    // so any extra indexed handler keys added there would break the size check.
    Map classMap = PropertyUtilities.getClassMap("handler", props);
    assertEquals(2, classMap.size());
    assertEquals(ArrayList.class, classMap.get("list"));
    assertEquals(HashMap.class, classMap.get("map"));
  }

  @Test
  public void unknownClassThrowsWithClassNotFoundCause()
  {
    Properties props = new Properties();
    props.setProperty("p.0.name", "bad");
    props.setProperty("p.0.class", "com.example.NoSuchClass");
    try
    {
      PropertyUtilities.getClassMap("p", props);
      // Reached only if getClassMap returns normally; fail throws AssertionError, which the catch
      // below does not intercept.
      fail("expected IllegalStateException");
    }
    catch (IllegalStateException e)
    {
      assertTrue(e.getCause() instanceof ClassNotFoundException);
    }
  }
}
