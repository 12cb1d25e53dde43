// Stand-in for LuaJava, which is not served: only the members this app calls, handing on to the served LuaJ (org.luaj:luaj-jse).
package org.keplerproject.luajava;

public final class LuaStateFactory {

    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState();
    }
}
