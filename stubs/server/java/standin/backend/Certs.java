/*
 * Stand-in for the back end's certificate authority (the real one cannot be had): loads the CA the
 * build made with keytool (target/stand-in/ca.p12, never checked in) and signs with it the
 * server's TLS certificate and the login certificates the app asks for with a CSR.
 */
package standin.backend;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

final class Certs {
    static final String PASSWORD = "stand-in";
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    final X509Certificate ca;
    private final PrivateKey caKey;

    Certs(String caKeystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(caKeystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        ca = (X509Certificate) ks.getCertificate("ca");
        caKey = (PrivateKey) ks.getKey("ca", PASSWORD.toCharArray());
    }

    /**
     * TLS for the given host names: a fresh server key signed by the CA. All JSSE parts come from
     * the JDK, whatever provider this JVM puts first.
     */
    SSLContext serverContext(String... hosts) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        X509Certificate cert = sign(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()), hosts[0], hosts, 825);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", pair.getPrivate(), PASSWORD.toCharArray(), new X509Certificate[]{cert, ca});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD.toCharArray());
        // client certificates are optional and any is let through: the routes check that the one
        // shown is the account's current login certificate (a key's self-signed placeholder is not)
        X509TrustManager clients = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{ca};
            }
        };
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), new TrustManager[]{clients}, null);
        return ctx;
    }

    /**
     * The public key of a PEM (or bare base64) PKCS#10 request; a bare SubjectPublicKeyInfo is
     * taken as well. Null when it is neither.
     */
    static SubjectPublicKeyInfo publicKeyOf(String request) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(request.replaceAll("-----[A-Z ]+-----", ""));
            try {
                return CertificationRequest.getInstance(der).getCertificationRequestInfo().getSubjectPublicKeyInfo();
            } catch (RuntimeException notARequest) {
                return SubjectPublicKeyInfo.getInstance(der);
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A certificate for the key, signed by the CA, valid for the given days. */
    X509Certificate sign(SubjectPublicKeyInfo key, String commonName, String[] dnsNames, int days) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(SERIAL.incrementAndGet())));
        tbs.setSignature(alg);
        tbs.setIssuer(X500Name.getInstance(ca.getSubjectX500Principal().getEncoded()));
        tbs.setSubject(new X500Name("CN=" + commonName));
        long now = System.currentTimeMillis();
        tbs.setStartDate(new Time(new Date(now - 3600_000L)));
        tbs.setEndDate(new Time(new Date(now + days * 86_400_000L)));
        tbs.setSubjectPublicKeyInfo(key);
        if (dnsNames != null) {
            GeneralName[] names = new GeneralName[dnsNames.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = new GeneralName(GeneralName.dNSName, dnsNames[i]);
            }
            ExtensionsGenerator ext = new ExtensionsGenerator();
            ext.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(names));
            tbs.setExtensions(ext.generate());
        }
        byte[] body = tbs.generateTBSCertificate().getEncoded(ASN1Encoding.DER);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(caKey);
        signer.update(body);
        ASN1EncodableVector cert = new ASN1EncodableVector();
        cert.add(tbs.generateTBSCertificate());
        cert.add(alg);
        cert.add(new DERBitString(signer.sign()));
        byte[] der = new DERSequence(cert).getEncoded(ASN1Encoding.DER);
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    static String pem(X509Certificate cert) throws Exception {
        return "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
    }
}
