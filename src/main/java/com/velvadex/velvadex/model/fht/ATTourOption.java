package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * One option of a package tour (a variant the traveller may choose). Nothing reads its fields.
 */
public class ATTourOption implements Serializable {
}
