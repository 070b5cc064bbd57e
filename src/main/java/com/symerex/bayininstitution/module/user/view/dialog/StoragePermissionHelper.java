package com.symerex.bayininstitution.module.user.view.dialog;

import android.Manifest;

import com.symerex.bayininstitution.common.utils.PermissionUtils;

final class StoragePermissionHelper {
  private static final String[] storagePermissions = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Calls pickImage at once when both storage permissions are held. Otherwise it requests them
   * with request code 1 through target.requestPermissions.
   */
  static void requestStoragePermission(ModifyHeadDialog target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {
      target.pickImage();
    } else {
      target.requestPermissions(storagePermissions, 1);
    }
  }
}
