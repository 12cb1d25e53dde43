/*
 * Command-line entry that reads three arguments in order: a true/false backup flag, a
 * comma-separated list of class names, and a target directory. A missing value prints usage hints
 * and returns before anything is generated, while an invalid backup value throws. Each named class
 * is then built by the shared MockDataGenerator and handed, with the flag and the directory, to
 * JsonSaver.save.
 */
package ctrip.business.districtEx.mock;

public class Mocker {

    private static MockDataGenerator mGenerator = null;

    /**
     * 获取MockDataGenerator
     */
    public static MockDataGenerator getMockDataGenerator() {
        // Lazily creates one generator backed by GenStrategyImpl and reuses it on later calls.
        if (mGenerator != null) {
            return mGenerator;
        }
        mGenerator = new MockDataGenerator(new GenStrategyImpl());
        return mGenerator;
    }

    /**
     * 程序启动入口
     */
    public static void main(String[] args) {

        // 获取是否备份
        boolean backup = false;
        if (args == null || args[0] == null) {
            System.out.println("Please set mock.backup property in mock.properties file.");
            System.out.println("  mock.backup=true");
            System.out.println("  or");
            System.out.println("  mock.backup=false");
            return;
        } else if (args[0].trim().equalsIgnoreCase("true")) {
            backup = true;
        } else if (args[0].trim().equalsIgnoreCase("false")) {
            backup = false;
        } else {
            throw new IllegalArgumentException("mock.backup should be true or false");
        }
        // 获取类名
        String classes = null;
        if (args == null || args[1] == null || args[1].trim().equals("")) {
            System.out
                    .println("Please set mock.properties mock.classes with class name which need mock. mock.classes=ClassFullNameA,ClassFullNameB...");
            System.out.println("  mock.classes=com.bean.A,com.bean.B");
            return;
        } else {
            classes = args[1];
        }
        // E.g. "com.bean.A,,com.bean.B" splits into three entries; the empty one is skipped below,
        // but names are looked up untrimmed.
        String[] cls = classes.split(",");
        // 是否有业务型项目的路径
        String dir = null;
        if (args[2] == null) {
            System.out.println("Please set mock.properties mock.dir, "
                    + "only the application project assets is allowed, library can't include assets in apk.");
            System.out.println("  mock.application=../Ctrip_Wirless_View");
            return;
        } else {
            dir = args[2];
        }

        // 生成Mock数据
        MockDataGenerator g = getMockDataGenerator();
        JsonSaver s = new JsonSaver();

        for (String cl : cls) {
            if (cl == null || cl.trim().equals("")) {
                continue;
            }
            Class<?> clazz;
            try {
                // An unknown class aborts the run; classes listed before it have already been
                // passed to save.
                clazz = Class.forName(cl);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            s.save(g.gen(clazz), backup, dir);
        }
    }
}
