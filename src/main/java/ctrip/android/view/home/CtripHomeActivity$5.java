package ctrip.android.view.home;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.bsd.BsPatch;
import ctrip.business.cache.ApplicationCache;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;

import java.io.File;

class CtripHomeActivity$5
    implements Runnable
{

    CtripHomeActivity$5(CtripHomeActivity homeActivity, String original, String patch, String merged)
    {
        super();
        activity = homeActivity;
        originalPath = original;
        patchPath = patch;
        mergedPath = merged;
    }

    @Override
    public void run()
    {
        try
        {
            if (CtripAppUpdateManager.backupPkgCodeFile(activity, originalPath))
            {
                File originalFile = new File(originalPath);
                if (originalFile.exists())
                {
                    System.out.println("backup app ok");
                    File patchFile = new File(patchPath);
                    if (patchFile.exists())
                    {
                        String patchMd5 = CtripAppUpdateManager.getFileMD5(patchFile);
                        String patchServerMd5 = ApplicationCache.getInstance().getBootServiceDataModel().differencePKGMD5;
                        System.out.println((new StringBuilder()).append("patchMd5Str:").append(patchMd5).toString());
                        System.out.println((new StringBuilder()).append("patchServerMd5Str:").append(patchServerMd5).toString());
                        if (CtripAppUpdateManager.checkMD5(patchMd5, patchServerMd5))
                        {
                            int i = BsPatch.bspatch(originalPath, patchPath, mergedPath);
                            System.out.println((new StringBuilder()).append("finished ret:").append(i).toString());
                            File mergedFile = new File(mergedPath);
                            if (mergedFile.exists())
                            {
                                String newMd5 = CtripAppUpdateManager.getFileMD5(mergedFile);
                                String newServerMd5 = ApplicationCache.getInstance().getBootServiceDataModel().integratedPKGMD5;
                                System.out.println((new StringBuilder()).append("newMd5Str:").append(newMd5).toString());
                                System.out.println((new StringBuilder()).append("newServerMd5Str:").append(newServerMd5).toString());
                                if (CtripAppUpdateManager.checkMD5(newMd5, newServerMd5))
                                {
                                    originalFile.delete();
                                    patchFile.delete();
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setDataAndType(Uri.fromFile(mergedFile), "application/vnd.android.package-archive");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else
                                {
                                    activity.setConfigValue("NeedIntegratedPKG", true);
                                    System.out.println("check newApkMD5 failed");
                                }
                            }
                        } else
                        {
                            System.out.println("check patchFileMD5 failed");
                        }
                    }
                }
            } else
            {
                System.out.println("backup app failed");
            }
        }
        catch (Exception exception) { }
    }

    final CtripHomeActivity activity;
    final String mergedPath;
    final String originalPath;
    final String patchPath;
}
