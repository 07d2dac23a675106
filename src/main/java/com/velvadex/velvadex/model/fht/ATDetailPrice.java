package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * One price line of a flight+hotel+tour price answer. Nothing reads its fields.
 */
public class ATDetailPrice implements Serializable {
}
