package app.contract2;

import app.fade.PlayerKeyHandler;

/**
 * The error control (TvErrorControl): a player control that adds nothing beyond PlayerKeyHandler.
 */
public interface ServiceContract extends PlayerKeyHandler {

}
