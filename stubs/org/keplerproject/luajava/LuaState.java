// Stand-in for LuaJava, which is not served: only the members this app calls, handing on to the served LuaJ (org.luaj:luaj-jse).
// The Lua C API's value stack is kept here as a list of LuaJ values.
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.util.ArrayList;

public class LuaState {

    /** Pseudo-index of the table of globals. */
    public static final int LUA_GLOBALSINDEX = -10002;

    /** Lua's status codes for a run-time error and a syntax error. */
    private static final int LUA_ERRRUN = 2;
    private static final int LUA_ERRSYNTAX = 3;

    private Globals globals;
    private final ArrayList<LuaValue> stack = new ArrayList<LuaValue>();

    /** A state with no libraries open; it can already load and run chunks. */
    LuaState() {
        globals = new Globals();
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /** Opens the standard libraries (and luajava) in this state's globals. */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
    }

    /** Runs a chunk: 0 when it ran, else an error code with the message pushed, like luaL_dostring. */
    public int LdoString(String str) {
        LuaValue chunk;
        try {
            chunk = globals.load(str, "=" + "LdoString");
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRSYNTAX;
        }
        try {
            // luaL_dostring leaves the chunk's results on the stack; this stub drops them.
            chunk.call();
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    /** Pushes t[k], t being the value at idx. */
    public void getField(int idx, String k) {
        push(valueAt(idx).get(k));
    }

    /** Sets t[k] to the value on top, which is popped; t is the value at idx. */
    public void setField(int idx, String k) {
        LuaValue table = valueAt(idx);
        LuaValue value = pop();
        table.set(k, value);
    }

    public void pushString(String str) {
        push(str == null ? LuaValue.NIL : LuaValue.valueOf(str));
    }

    /**
     * Calls the function below the nArgs arguments on top, popping both; pushes nResults results
     * (nil where it gave fewer). On an error pushes the message instead and answers its code.
     * errFunc (a message handler) is not supported beyond 0.
     */
    public int pcall(int nArgs, int nResults, int errFunc) {
        LuaValue[] args = new LuaValue[nArgs];
        for (int i = nArgs - 1; i >= 0; i--) {
            args[i] = pop();
        }
        LuaValue function = pop();
        try {
            Varargs results = function.invoke(LuaValue.varargsOf(args));
            // Lua pushes every result when nResults is LUA_MULTRET (-1); this loop then pushes
            // none.
            for (int i = 1; i <= nResults; i++) {
                push(results.arg(i));
            }
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    /** The global named globalName. */
    public LuaObject getLuaObject(String globalName) {
        return new LuaObject(globals.get(globalName));
    }

    public synchronized void close() {
        stack.clear();
        globals = null;
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue pop() {
        return stack.remove(stack.size() - 1);
    }

    /** The value at a stack index: 1 is the bottom, -1 the top; LUA_GLOBALSINDEX the globals. */
    private LuaValue valueAt(int idx) {
        if (idx == LUA_GLOBALSINDEX) {
            return globals;
        }
        // The globals are the only pseudo-index handled; the registry index, which Lua accepts,
        // throws here.
        return stack.get(idx > 0 ? idx - 1 : stack.size() + idx);
    }
}
