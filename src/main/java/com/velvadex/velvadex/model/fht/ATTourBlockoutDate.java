package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * A date range on which a package tour does not run. Nothing reads its fields.
 */
public class ATTourBlockoutDate implements Serializable {
}
