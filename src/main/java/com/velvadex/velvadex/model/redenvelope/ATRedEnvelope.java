package com.velvadex.velvadex.model.redenvelope;

public class ATRedEnvelope {
}
