/*
 * Holds no constants of its own and only groups the nested entry-mode enum.
 */
package com.lorvono.Utils;

public enum AllEnum {
  ;
  public enum NewGameEntryMode {
    NEWGAME,
    BULK_UPDATE_BET
  }
}
