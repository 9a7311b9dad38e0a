/*
 * Creates the app's folder tree under Config.SD_CARD_PATH: the root folder Config.FOLDER_NAME,
 * then a profile-picture folder and a portfolio folder inside it. createAppFolder is the only
 * public entry. It handles the root first and then calls the two private helpers, each of which
 * checks and creates its own path. Failures are printed, not thrown, and an exception during the
 * root step skips both subfolders because they share its try block.
 */
package com.utils;

import com.config.Config;

import java.io.File;

public class FolderUtils {
    public void createAppFolder() {
        try {
            File mediaStorageDir = new File(Config.SD_CARD_PATH + "/" + Config.FOLDER_NAME);
            if (!mediaStorageDir.exists()) {
                // mkdirs also creates any missing parent folders and returns true only when this
                // call created the directory, so its result decides which message is printed.
                if (!mediaStorageDir.mkdirs()) {
                    mediaStorageDir.mkdirs();
                    System.out.println("==Create Directory " + Config.FOLDER_NAME + "====");
                } else {
                    System.out.println("==No--1Create Directory " + Config.FOLDER_NAME + "====");
                }
            } else {
                System.out.println("== already created---No--2Create Directory " + Config.FOLDER_NAME + "====");
            }

            // The subfolder helpers run even when the root already existed, so calling
            // createAppFolder again only adds missing folders.
            createAppFolder_Profile();
            createAppFolder_Portfolio();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createAppFolder_Profile() {
        try {
            File mediaStorageDir = new File(Config.SD_CARD_PATH + "/" + Config.FOLDER_NAME + "/" + Config.PROFILE_PIC_FOLDER_NAME);
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    mediaStorageDir.mkdirs();
                    System.out.println("==Create Directory " + Config.PROFILE_PIC_FOLDER_NAME + "====");
                } else {
                    System.out.println("==No--1Create Directory " + Config.PROFILE_PIC_FOLDER_NAME + "====");
                }
            } else {
                System.out.println("== already created---No--2Create Directory " + Config.PROFILE_PIC_FOLDER_NAME + "====");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createAppFolder_Portfolio() {
        try {
            File mediaStorageDir = new File(Config.SD_CARD_PATH + "/" + Config.FOLDER_NAME + "/" + Config.PORTFOLIO_FOLDER_NAME);
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    mediaStorageDir.mkdirs();
                    System.out.println("==Create Directory " + Config.PORTFOLIO_FOLDER_NAME + "====");
                } else {
                    System.out.println("==No--1Create Directory " + Config.PORTFOLIO_FOLDER_NAME + "====");
                }
            } else {
                System.out.println("== already created---No--2Create Directory " + Config.PORTFOLIO_FOLDER_NAME + "====");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
