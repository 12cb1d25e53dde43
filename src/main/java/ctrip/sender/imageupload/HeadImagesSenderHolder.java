package ctrip.sender.imageupload;

/**
 * Holds the single HeadImagesSender instance.
 */
class HeadImagesSenderHolder {
    /**
     * Created when the class is first loaded; the JVM guarantees this happens once.
     */
    static final HeadImagesSender instance = new HeadImagesSender();
}
