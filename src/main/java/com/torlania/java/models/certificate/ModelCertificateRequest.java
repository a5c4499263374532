package com.torlania.java.models.certificate;

/**
 * Request body for a certificate; the details go in its data object, which exists from the start.
 */
public class ModelCertificateRequest {
    private CertificateData data = new CertificateData();

    public ModelCertificateRequest() {
    }

    public CertificateData getData() {
        return data;
    }
}
