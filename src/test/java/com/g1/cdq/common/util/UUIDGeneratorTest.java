/*
 * Checks that the shared UUIDGenerator instance yields distinct lowercase hex ids grouped
 * 8-4-4-4-12, and that toHex keeps a leading zero.
 */
package com.g1.cdq.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UUIDGeneratorTest
{
  @Test
  public void generatesDistinctIdsIn8_4_4_4_12LowercaseHex()
  {
    String first = UUIDGenerator.INSTANCE.generateUniqueId();
    String second = UUIDGenerator.INSTANCE.generateUniqueId();
    // Passing the id as the message shows the rejected value when the pattern fails.
    assertTrue(first, first.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
    assertNotEquals(first, second);
  }

  @Test
  public void toHexGivesTwoLowercaseDigits()
  {
    assertEquals("0a", UUIDGenerator.toHex(10));
  }
}
