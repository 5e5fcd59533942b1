// WeChat SDK stand-in.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	/**
	 * Only errCode exists here; the SDK class also has errStr and transaction.
	 */
	public int errCode;
}
