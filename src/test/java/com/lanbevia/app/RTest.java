/*
 * Reads every static int field of the classes nested in R by reflection and checks each id's top
 * byte, per-class second byte and uniqueness.
 */
package com.lanbevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachClassHoldsPackageIdsOfOneTypeWithNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : nested.getDeclaredFields()) {
                // Passing null only works for static fields; any other field throws and fails the
                // test.
                int id = field.getInt(null);
                String name = nested.getSimpleName() + "." + field.getName();
                // Example: 0x7f020001 gives type byte 0x02, and the unsigned shift below gives
                // 0x7f.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes its class's type byte, so a later class reusing it fails
                // the add.
                if (type == null) {
                    type = idType;
                    assertTrue(name + " shares its type byte", types.add(type));
                }
                assertEquals(name, (int) type, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
