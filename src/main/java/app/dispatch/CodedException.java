/*
 * Checked exception that carries a message and cause along with an integer code and a long
 * position, both fixed at construction.
 */
package app.dispatch;

public class CodedException
  extends Exception
  implements Exportable
{
  public final int code;
  public final long position;

  public CodedException(final String message,
                        final Throwable cause,
                        final int code,
                        final long position)
  {
    super(message, cause);
    this.code = code;
    this.position = position;
  }
  
}
