/*
 * Supplies Lua script text by module name. A fixed table maps each script file to its modules.
 * Each file is stored in the dictionary database as Base64 of the encrypted, compressed asset.
 * getScript decodes a file once and then serves it from a static cache. When a file is missing
 * from the database, syncScriptsToDb copies every asset in, together with a combined file=hash
 * record whose presence marks initialization as done.
 */
package ctrip.android.view.train.util;

import android.util.Base64;

import ctrip.android.view.train.util.TrainConfigUtil.ConfigInitStatusEnum;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train.model.DictConfigModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.ZipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TrainLuaScriptLoader {
    /**
     * All state is static, so every instance shares it; getInstance fills the maps on its first
     * call only.
     */
    private static TrainLuaScriptLoader instance = null;
    private static HashMap<String, String> scriptCache = new HashMap<String, String>();

    private static HashMap<String, String> moduleFiles = new HashMap<>();
    private static HashMap<String, String> fileModules = new HashMap<>();
    private static HashMap<String, String> fileHashes = new HashMap<>();
    private static String fileHashString = "";
    /**
     * At init_success, syncScriptsToDb returns at once.
     */
    private static ConfigInitStatusEnum initStatus = ConfigInitStatusEnum.init_notstart;

    private TrainLuaScriptLoader() {
    }

    public static TrainLuaScriptLoader getInstance() {
        if (instance == null) {
            instance = new TrainLuaScriptLoader();
            // Entries have the form file=comma-separated modules and are separated by |; for
            // example, train_common.zua holds only common.
            String[] arrFiles = "train_common.zua=common|train_user.zua=checknoLogin,checknoBook,autoLogin,login,regist,passengerAdd,passengerDel,passengerEdit,passengerList|train_order.zua=orderList,searchOrder,bookForm,waitPay,loginStatus,pay,book,bookwithwz,canceNotCompletelOrder,returnTicket,preReturnTicket,do12306PayInit,do12306PayPrepare,do12306PayAffirm,robTicket,robTicketInit|train_train.zua=yupiao,yupiaowithwuzuo,checi,canbook,canbookwithwuzuo,zhongtu,trainCode2No".split("\\|");
            for (String strFile : arrFiles) {
                String[] arrTmp = strFile.split("=");
                moduleFiles.put(arrTmp[0], arrTmp[1]);
                String[] modules = arrTmp[1].split(",");
                for (String module : modules) {
                    // If a module is listed under two files, the first file keeps it.
                    if (!fileModules.containsKey(module)) fileModules.put(module, arrTmp[0]);
                }
            }
            // A non-empty combined hash record is taken to mean the scripts are already in the
            // database.
            fileHashString = TrainDatabase.getDictValue("ctrip.file.filehash", "ctrip.file.lua");
            if (!StringUtil.isEmpty(fileHashString)) {
                //判断文件是否已经导入db表
                initStatus = ConfigInitStatusEnum.init_success;
                //这里说明数据库里面有了数据。
                loadFileHashes();
            } else {
                initStatus = ConfigInitStatusEnum.init_notstart;
            }
        }
        return instance;
    }

    /**
     * Parses file=hash pairs split by |, skipping entries without exactly one =, and adds them to
     * fileHashes without clearing it.
     */
    private static void loadFileHashes() {
        String[] filehashes = fileHashString.split("\\|");
        for (String filehash : filehashes) {
            String[] tmpstr = filehash.split("=");
            if (tmpstr.length == 2) {
                fileHashes.put(tmpstr[0], tmpstr[1]);
            }
        }
    }

    /**
     * An unknown module returns an empty string.
     */
    public String getScript(String moduleName) {
        String fileName = "";//获取到模块对应的文件名
        if (fileModules.containsKey(moduleName)) {
            fileName = fileModules.get(moduleName);
        }
        String result = "";
        if (!StringUtil.isEmpty(fileName)) {//如果该文件存在
            // The cache is keyed by file, so modules that share a file decode it once.
            if (!scriptCache.containsKey(fileName)) {//如果缓存中没有该文件
                String content = TrainDatabase.getDictValue("ctrip.file.lua", fileName);
                if (StringUtil.isEmpty(content)) {
                    //如果没有初始化成功，就是说文件没有加载到本地存储中
                    initStatus = ConfigInitStatusEnum.init_fail;
                    // Setting init_fail first makes this sync run instead of returning early; the
                    // sync rewrites every file, and this file is then read again.
                    syncScriptsToDb();//则全量初始化文件
                    //再次读取该文件，获取结果。
                    content = TrainDatabase.getDictValue("ctrip.file.lua", fileName);
                }
                try {
                    // Base64-decodes, decrypts with RC4 under the fixed key, then decompresses;
                    // the String is built with the platform default charset.
                    byte[] unzip = PubFun.GetRC4Bytes(Base64.decode(content, Base64.NO_WRAP), "RC4_KEY_PLACEHOLDER");
                    byte[] result_bytes = ZipUtil.uncompress(unzip);
                    content = new String(result_bytes);
                    scriptCache.put(fileName, content);
                } catch (Exception e) {
                    // On failure nothing is cached, so the get below returns null rather than an
                    // empty string.
                    e.printStackTrace();
                }
            }
            result = scriptCache.get(fileName);
        }
        return result;
    }

    /**
     * 初始化其状态，是否加载到locstorge中去
     */
    public ConfigInitStatusEnum getInitStatus() {
        return initStatus;
    }

    /**
     * Takes a file name, not a module name; the next getScript for that file reads the database
     * again.
     */
    public void removeScript(String fileName) {
        if (scriptCache.containsKey(fileName)) {
            scriptCache.remove(fileName);
        }
    }

    /**
     * Returns the shared static map itself, which loadFileHashes merges into rather than replaces.
     */
    public HashMap<String, String> reloadFileHashes() {
        fileHashString = TrainDatabase.getDictValue("ctrip.file.filehash", "ctrip.file.lua");
        if (!StringUtil.isEmpty(fileHashString)) {
            loadFileHashes();
        }
        return fileHashes;
    }

    public void syncScriptsToDb() {

        if (initStatus == ConfigInitStatusEnum.init_success)
            //如果已经初始化好了，则后续不会再次初始化
            return;
        try {
            // init_ing marks the sync as in progress.
            initStatus = ConfigInitStatusEnum.init_ing;
            ArrayList<DictConfigModel> list = new ArrayList<DictConfigModel>();//key是文件名，desc是文件hash，value是文件
            DictConfigModel model = null;
            fileHashString = "";
            String fileTmp = "";
            String fileHash = "";
            String separate = "";
            byte[] data = null;
            // Each asset is decrypted and decompressed only to hash its plain text; the database
            // gets the original asset bytes in Base64, with the hash as the description.
            Iterator<String> it = moduleFiles.keySet().iterator();
            while (it.hasNext()) {
                fileTmp = it.next();
                data = Train6Util.readAssetBytes("third_res_train/lua/" + fileTmp);
                byte[] unzip = PubFun.GetRC4Bytes(data, "RC4_KEY_PLACEHOLDER");
                byte[] result_bytes = ZipUtil.uncompress(unzip);
                fileHash = PubFun.bytesToHexString(PubFun.getHash(result_bytes));
                //创建一个新对象
                model = new DictConfigModel();
                model.setDictType("ctrip.file.lua");
                model.setDictCode(fileTmp);
                model.setDictValue(Base64.encodeToString(data, Base64.NO_WRAP));
                model.setDictDesc(fileHash);
                model.operateType = 1;
                list.add(model);
                // Builds a |-joined file=hash list in HashMap iteration order, such as
                // a.zua=h1|b.zua=h2.
                fileHashString += String.format("%s%s=%s", separate, fileTmp, fileHash);
                separate = "|";
            }
            model = new DictConfigModel();
            model.setDictCode("ctrip.file.lua");
            model.setDictType("ctrip.file.filehash");
            model.setDictValue(fileHashString);
            model.operateType = 1;
            list.add(model);
            // Records are written in one call after all assets are read, so a failure while
            // reading any asset writes none of them.
            TrainDatabase.applyDictConfigs(list);
            //完成之后load一下
            loadFileHashes();
            // Set only after both the write and the hash reload succeed.
            initStatus = ConfigInitStatusEnum.init_success;

        } catch (Exception e) {
            e.printStackTrace();
            //将其状态重置，让其下次可以初始化
            initStatus = ConfigInitStatusEnum.init_fail;
        }
    }
}
