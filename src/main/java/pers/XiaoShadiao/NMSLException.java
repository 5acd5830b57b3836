/*
 * Unchecked exception for the mod that carries only a message string.
 */
package pers.XiaoShadiao;

/**
 * 模组自己的运行时异常
 */
public class NMSLException extends RuntimeException {

    public NMSLException(String message) {
        super(message);
    }
}
