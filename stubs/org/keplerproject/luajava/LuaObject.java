// Stand-in for LuaJava, which is not served: only the members this app calls, handing on to the served LuaJ (org.luaj:luaj-jse).
package org.keplerproject.luajava;

import org.luaj.vm2.LuaValue;

public class LuaObject {

    private final LuaValue value;

    LuaObject(LuaValue value) {
        this.value = value;
    }

    /** The value as a string, for a string or a number; null for any other value, as in LuaJava. */
    public String getString() {
        return value.isstring() ? value.tojstring() : null;
    }
}
