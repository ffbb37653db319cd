/*
 * Loads MIDP images from resources in a folder named after Settings.scale and wraps each one in an
 * ImageLoader holder. It also reports image sizes in unscaled units. loadImage maps an img
 * extension to png and decodes the file with Image.createImage, returning null on any failure.
 * readImage decodes a resource whose bytes were XOR-ed with 3. fromBytes and openStream work on
 * raw data.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
    public Image image;
   
    
 // Reads an image whose bytes are stored XOR-ed with 3 from the scale-specific resource folder.
 private static ImageLoader readImage(String name)
    {
        final ImageLoader imageloader = new ImageLoader();
        // Prefixes the scale folder, so with scale 2 the name /hero.img becomes /x2/hero.img.
        name = "/x"+Settings.scale+name;
        DataInputStream dis = null;
            try
            {
        		dis    = new DataInputStream( "".getClass().getResourceAsStream( name ) );
                // The buffer is sized from available(), and the single read expects the whole
                // resource to be in it.
                final byte[] sirDeGrosimeBitmap    =  new byte[ dis.available() ];
                dis.read( sirDeGrosimeBitmap, 0, sirDeGrosimeBitmap.length );
                for(int i=0; i< sirDeGrosimeBitmap.length; i++){
                sirDeGrosimeBitmap[i] = (byte)(sirDeGrosimeBitmap[i] ^ 3);
                }
                imageloader.image =Image.createImage(sirDeGrosimeBitmap, 0 ,sirDeGrosimeBitmap.length );
            }
            catch (IOException e)
            {
                new StringBuffer("IOException :").append(e.getMessage());
            }
            catch (IllegalArgumentException e)
            {
         new StringBuffer(name).append(" IllegalArgumentException :").append(e.getMessage());
            }
            catch (NullPointerException e)
            {
          new StringBuffer(name).append(" NullPointerException :").append(e.getMessage());
            }
            finally
            {
                // Closed whether the read and the decoding succeed or not.
                try {
                    dis.close();
                } catch (Exception e) {
                }
            }
        // Any caught failure leaves image null, which the caller receives as a null result.
        if (imageloader.image == null)
            return null;
        else
            return imageloader;
    }
 
    public static ImageLoader loadImage(String name)
    {
        String extension = "";
        String baseName = "";
        // Code 46 is the dot character. A dot at index 0, or no dot at all, leaves both extension
        // and baseName empty.
        int dot = name.lastIndexOf(46);
        if (dot > 0)
        {
            extension = name.substring(dot + 1, name.length());
            // baseName keeps the dot, so appending png turns hero.img into hero.png.
            baseName = name.substring(0, dot + 1);
        }
        // ".img" resources are looked up as ".png"
        if (extension.compareTo("img") == 0)
        {
            name = new StringBuffer(baseName).append("png").toString();
        }
        String newExtension = "";
        dot = name.lastIndexOf(46);
        if (dot > 0)
            newExtension = name.substring(dot + 1, name.length());
        if (newExtension.compareTo("img") == 0)
            return readImage(name);
        final ImageLoader imageloader = new ImageLoader();
        try
        {
        // Every exception is swallowed here, so a missing or undecodable resource gives a null
        // result.
        imageloader.image = Image.createImage("/x"+Settings.scale+name);
        }
        catch(Exception e){
        }           
        if (imageloader.image == null)
             return null;
        else
            return imageloader;
    }
  
    public static DataInputStream openStream(String name)
    {
     // The caller owns the returned stream and must close it.
     final  DataInputStream dis    = new DataInputStream( "".getClass().getResourceAsStream(name) );
     return dis;
    }

    public static ImageLoader fromBytes(byte data[])
    {
        final ImageLoader imageloader = new ImageLoader();
        // Unlike the two loaders, this method lets decoding errors propagate to the caller.
        imageloader.image = Image.createImage(data, 0, data.length);
        return imageloader;
    }

    public static int frameWidth(Image img)
    {
        // Integer division truncates, so a 65-pixel-wide image at scale 2 gives 32.
        return img.getWidth() / Settings.scale;
    }

    public static int frameHeight(Image img)
    {
        return img.getHeight() / Settings.scale;
    }
}
